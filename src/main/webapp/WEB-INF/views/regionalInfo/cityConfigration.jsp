<%@ include file="/WEB-INF/views/common.jspf" %>
<!DOCTYPE html>
<html><head><meta charset="UTF-8"><title>运营城市配置</title></head>
<body>
<h1>运营城市配置</h1>
<p><a href="${pageContext.request.contextPath}/regional/index.do">返回区域管理</a></p>
<table border="1">
  <thead><tr><th>ID</th><th>名称</th><th>上级ID</th><th>是否开启</th><th>操作</th></tr></thead>
  <tbody id="rows"></tbody>
</table>
<script>
function load() {
  call('/regional/getCity.do').then(function (list) {
    document.getElementById('rows').innerHTML = list.map(function (g) {
      var open = g.whetherOpening === 1;
      return '<tr><td>' + esc(g.id) + '</td><td>' + esc(g.regionalName) + '</td><td>' + esc(g.parentRegionalId) + '</td><td>'
        + (open ? '开启' : '未开启') + '</td><td><button onclick="setOpen(\'' + esc(g.id) + '\', ' + !open + ')">'
        + (open ? '禁用' : '启用') + '</button></td></tr>';
    }).join('');
  });
}
function setOpen(id, open) {
  call(open ? '/regional/enable.do' : '/regional/disable.do', { id: id }).then(load);
}
load();
</script>
</body></html>
