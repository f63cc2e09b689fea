<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>注册领取优惠券</title></head>
<body>
<h1>注册领取优惠券</h1>
<%@ include file="nav.jspf" %>
<form id="f" onsubmit="regist(); return false;">
  <input type="hidden" name="recommenderId" value="<c:out value="${recommenderId}"/>">
  手机号 <input name="phone"> <button type="button" onclick="getCode()">获取验证码</button>
  验证码 <input name="code"> <button type="submit">注册</button>
</form>
<p id="result"></p>
<script>
var ctx = "${pageContext.request.contextPath}", f = document.getElementById("f");
function getCode() {
  fetch(ctx + "/mz/getCode.do?phone=" + encodeURIComponent(f.phone.value)).then(function (r) { return r.text(); })
    .then(function (t) { document.getElementById("result").textContent = t === "ok" ? "验证码已发送" : "发送失败"; });
}
function regist() {
  fetch(ctx + "/mz/registUser.do", {method: "POST", body: new URLSearchParams(new FormData(f))}).then(function (r) { return r.json(); })
    .then(function (m) { document.getElementById("result").textContent = m.id ? "注册成功" : (m.message || "注册失败"); });
}
</script>
</body>
</html>
