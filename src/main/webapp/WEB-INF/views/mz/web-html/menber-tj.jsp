<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>注册会员</title></head>
<body>
<h1>注册会员</h1>
<%@ include file="nav.jspf" %>
<p style="color:red"><c:out value="${memberBackTip}"/></p>
<form method="post" action="${pageContext.request.contextPath}/mz/submitUser.do">
  手机号 <input name="phone" id="phone"> <button type="button" onclick="getCode()">获取验证码</button>
  验证码 <input name="code"> <button type="submit">注册</button>
</form>
<p id="codeTip"></p>
<table border="1"><tr><th>充值金额</th><th>赠送金额</th><th>赠送金币</th></tr>
<c:forEach items="${upPolicyList}" var="p"><tr><td>${p.chargeMoney}</td><td>${p.giveMoney}</td><td>${p.giveGlodCoin}</td></tr></c:forEach>
</table>
<script>
function getCode() {
  fetch("${pageContext.request.contextPath}/mz/getCode.do?phone=" + encodeURIComponent(document.getElementById("phone").value))
    .then(function (r) { return r.text(); })
    .then(function (t) { document.getElementById("codeTip").textContent = t === "ok" ? "验证码已发送" : "发送失败"; });
}
</script>
</body>
</html>
