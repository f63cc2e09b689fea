<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>会员充值优惠</title></head>
<body>
<h1>会员充值优惠</h1>
<%@ include file="nav.jspf" %>
<table border="1"><tr><th>充值金额</th><th>赠送金额</th><th>赠送金币</th></tr>
<c:forEach items="${upPolicyList}" var="p"><tr><td>${p.chargeMoney}</td><td>${p.giveMoney}</td><td>${p.giveGlodCoin}</td></tr></c:forEach>
</table>
<p><a href="${pageContext.request.contextPath}/mz/getHtml.do">注册会员</a></p>
</body>
</html>
