<%@ include file="/WEB-INF/views/common.jspf" %>
<!DOCTYPE html>
<html><head><meta charset="UTF-8"><title>代理人信息</title></head>
<body>
<h1>代理人信息</h1>
<p><a href="${pageContext.request.contextPath}/agent/index.do">返回代理人列表</a></p>
<form id="f" onsubmit="return save();">
  <p>姓名 <input name="agentName" required></p>
  <p>手机 <input name="phone"></p>
  <p><button type="submit">保存</button></p>
</form>
<script>
var f = document.getElementById('f');
f.agentName.value = param('agentName') || '';
f.phone.value = param('phone') || '';
function save() {
  call('/agent/saveOrUpdate.do', { id: param('id') || null, agentName: f.agentName.value, phone: f.phone.value || null })
    .then(function () { location.href = ctx + '/agent/index.do'; });
  return false;
}
</script>
</body></html>
