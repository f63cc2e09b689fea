<!DOCTYPE html>
<html><head><meta charset="UTF-8"><title>角色信息</title><%@ include file="/WEB-INF/views/common.jspf" %></head>
<body>
<h1>角色信息</h1>
<p><a href="${pageContext.request.contextPath}/roleInfo/getIndex.do">返回角色列表</a></p>
<form id="f" onsubmit="return save();">
  <p>角色名称 <input name="roleName" required></p>
  <p>备注 <input name="memo"></p>
  <p><button type="submit">保存</button> <span id="message"></span></p>
</form>
<script>
var f = document.getElementById('f');
var id = param('id');
if (id) {
  call('/roleInfo/getEditRow.do', { id: id }).then(function (r) { f.roleName.value = r.roleName || ''; f.memo.value = r.memo || ''; });
}
function save() {
  call('/roleInfo/saveOrUpdate.do', { id: id, roleName: f.roleName.value, memo: f.memo.value }).then(function () {
    location.href = ctx + '/roleInfo/getIndex.do';
  });
  return false;
}
</script>
</body></html>
