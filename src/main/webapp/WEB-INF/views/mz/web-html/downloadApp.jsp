<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>下载App</title></head>
<body>
<h1>下载App</h1>
<%@ include file="nav.jspf" %>
<p>请在应用商店搜索“美家”下载客户端。</p>
</body>
</html>
