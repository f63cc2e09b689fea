<!DOCTYPE html>
<html><head><meta charset="UTF-8"><title>绑定菜单</title><%@ include file="/WEB-INF/views/common.jspf" %></head>
<body>
<h1>绑定菜单</h1>
<p><a href="${pageContext.request.contextPath}/roleInfo/getIndex.do">返回角色列表</a></p>
<div id="menus"></div>
<p><button onclick="save()">保存</button> <span id="message"></span></p>
<script>
var roleId = param('roleId');
Promise.all([call('/systemCategory/getSystemCategory.do'), call('/systemCategory/getDataByRoleId.do', undefined, { roleId: roleId })]).then(function (r) {
  var mine = r[1].map(function (x) { return x.id; });
  document.getElementById('menus').innerHTML = r[0].map(function (m) {
    return '<label><input type="checkbox" value="' + esc(m.id) + '"' + (mine.indexOf(m.id) >= 0 ? ' checked' : '') + '> '
      + esc(m.categoryName) + ' ' + esc(m.url) + '</label><br>';
  }).join('');
});
function save() {
  var links = Array.from(document.querySelectorAll('#menus input:checked')).map(function (c) { return { roleId: roleId, categoryId: c.value }; });
  call('/roleCategoryInfo/save.do', links.length ? links : [{ roleId: roleId }]).then(function (r) {
    document.getElementById('message').textContent = r;
  });
}
</script>
</body></html>
