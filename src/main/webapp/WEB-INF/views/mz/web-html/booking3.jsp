<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>确认预约</title></head>
<body>
<h1>确认预约</h1>
<%@ include file="nav.jspf" %>
<table border="1">
<tr><th>服务时间</th><td><c:out value="${dateAndTime}"/></td></tr>
<tr><th>小区</th><td><c:out value="${address}"/></td></tr>
<tr><th>详细地址</th><td><c:out value="${detaAdd}"/></td></tr>
<tr><th>其他需求</th><td><c:out value="${demand}"/></td></tr>
</table>
<form id="f" onsubmit="submitOrder(); return false;">
  <input type="hidden" name="time" value="<c:out value="${dateAndTime}"/>">
  <input type="hidden" name="selectOption" value="<c:out value="${selectOption}"/>">
  <input type="hidden" name="address" value="<c:out value="${address}"/>">
  <input type="hidden" name="detaAdd" value="<c:out value="${detaAdd}"/>">
  <input type="hidden" name="demand" value="<c:out value="${demand}"/>">
  <input type="hidden" name="serviceId" value="<c:out value="${serviceId}"/>">
  手机号 <input name="phone"> <button type="button" onclick="getCode()">获取验证码</button>
  验证码 <input name="code"> <button type="submit">提交预约</button>
</form>
<p id="result"></p>
<script>
var ctx = "${pageContext.request.contextPath}", f = document.getElementById("f");
function getCode() { fetch(ctx + "/mz/getCodeOrder.do?phone=" + encodeURIComponent(f.phone.value)).then(function () { document.getElementById("result").textContent = "验证码已发送"; }); }
function submitOrder() {
  fetch(ctx + "/mz/submitOrderUser.do", {method: "POST", body: new URLSearchParams(new FormData(f))})
    .then(function (r) { return r.text(); })
    .then(function (t) { document.getElementById("result").textContent = t === "success" ? "预约成功，客服将尽快与您联系" : (t || "提交失败"); });
}
</script>
</body>
</html>
