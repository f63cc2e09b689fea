<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>加入我们</title></head>
<body>
<h1>加入我们</h1>
<%@ include file="nav.jspf" %>
<p>欢迎有经验的家政服务人员加入，请致电客服报名。</p>
</body>
</html>
