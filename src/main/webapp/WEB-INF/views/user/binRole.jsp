<!DOCTYPE html>
<html><head><meta charset="UTF-8"><title>绑定角色</title><%@ include file="/WEB-INF/views/common.jspf" %></head>
<body>
<h1>绑定角色</h1>
<p><a href="${pageContext.request.contextPath}/userInfo/getIndex.do">返回用户列表</a></p>
<div id="roles"></div>
<p><button onclick="save()">保存</button> <span id="message"></span></p>
<script>
var userId = param('userId');
Promise.all([call('/roleInfo/getList.do'), call('/roleInfo/getRoleByUserId.do', undefined, { userId: userId })]).then(function (r) {
  var mine = r[1].map(function (x) { return x.id; });
  document.getElementById('roles').innerHTML = r[0].map(function (role) {
    return '<label><input type="checkbox" value="' + esc(role.id) + '"' + (mine.indexOf(role.id) >= 0 ? ' checked' : '') + '> '
      + esc(role.roleName) + '</label><br>';
  }).join('');
});
function save() {
  var links = Array.from(document.querySelectorAll('#roles input:checked')).map(function (c) { return { userId: userId, roleId: c.value }; });
  call('/roleUserInfo/save.do', links.length ? links : [{ userId: userId }]).then(function (r) {
    document.getElementById('message').textContent = r;
  });
}
</script>
</body></html>
