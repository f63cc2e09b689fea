<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>填写预约信息</title></head>
<body>
<h1>填写预约信息</h1>
<%@ include file="nav.jspf" %>
<p>服务：<c:out value="${serviceName}"/></p>
<form method="post" action="${pageContext.request.contextPath}/mz/getBook3.do">
  <input type="hidden" name="serviceId" value="<c:out value="${cacheComId}"/>">
  <input type="hidden" name="comId" value="<c:out value="${cacheComId}"/>">
  <p>服务日期 <input name="serverdate" placeholder="mm/dd/yyyy"> 时间 <input name="servertime" placeholder="HH:mm"></p>
  <p>区县 <select name="selectOption" id="area"></select></p>
  <p>小区 <input name="serviceAddress"> 详细地址 <input name="detailedAddress"></p>
  <p>其他需求 <input name="moreDemand" size="50"></p>
  <button type="submit">下一步</button>
</form>
<script>
fetch("${pageContext.request.contextPath}/mz/getArea.do").then(function (r) { return r.json(); }).then(function (list) {
  document.getElementById("area").innerHTML = list.map(function (a) { return "<option value=\"" + a.id + "\">" + a.regionalName + "</option>"; }).join("");
});
</script>
</body>
</html>
