<%@ include file="/WEB-INF/views/common.jspf" %>
<!DOCTYPE html>
<html><head><meta charset="UTF-8"><title>绑定管辖区域</title></head>
<body>
<h1>绑定管辖区域</h1>
<p><a href="${pageContext.request.contextPath}/userManagerRegional/index.do">返回用户列表</a></p>
<div id="regions"></div>
<p><button onclick="save()">保存</button> <span id="message"></span></p>
<script>
var userId = param('userId');
Promise.all([call('/regional/getList.do'), call('/regional/getListByUserId.do', undefined, { userId: userId })]).then(function (r) {
  var mine = r[1].map(function (x) { return x.id; });
  document.getElementById('regions').innerHTML = r[0].map(function (g) {
    return '<label><input type="checkbox" value="' + esc(g.id) + '"' + (mine.indexOf(g.id) >= 0 ? ' checked' : '') + '> '
      + esc(g.regionalName) + '</label><br>';
  }).join('');
});
function save() {
  var links = Array.from(document.querySelectorAll('#regions input:checked')).map(function (c) { return { user: userId, regional: c.value }; });
  call('/userManagerRegional/save.do', links.length ? links : [{ user: userId }]).then(function (r) {
    document.getElementById('message').textContent = r;
  });
}
</script>
</body></html>
