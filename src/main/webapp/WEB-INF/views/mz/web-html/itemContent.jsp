<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>服务介绍</title></head>
<body>
<h1>服务介绍</h1>
<%@ include file="nav.jspf" %>
<h2><c:out value="${item.serviceName}"/></h2>
<div>${item.content}</div>
</body>
</html>
