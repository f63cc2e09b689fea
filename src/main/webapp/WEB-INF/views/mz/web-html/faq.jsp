<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>常见问题</title></head>
<body>
<h1>常见问题</h1>
<%@ include file="nav.jspf" %>
<p>如何预约：选择服务，填写时间与地址，输入手机验证码提交。</p>
<p>如何付款：服务完成后在App中在线支付，或当面线下支付。</p>
</body>
</html>
