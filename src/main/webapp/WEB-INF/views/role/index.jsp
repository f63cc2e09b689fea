<!DOCTYPE html>
<html><head><meta charset="UTF-8"><title>角色管理</title><%@ include file="/WEB-INF/views/common.jspf" %></head>
<body>
<h1>角色管理</h1>
<p><a href="${pageContext.request.contextPath}/loginInfo/systemIndex/index.do">首页</a>
  | <a href="${pageContext.request.contextPath}/roleInfo/edit/index.do">新增角色</a></p>
<table border="1">
  <thead><tr><th>ID</th><th>角色名称</th><th>备注</th><th>操作</th></tr></thead>
  <tbody id="rows"></tbody>
</table>
<p><button onclick="load(page.pageIndex - 1)">上一页</button>
  <span id="info"></span>
  <button onclick="load(page.pageIndex + 1)">下一页</button></p>
<script>
var page = { pageIndex: 0, totalPage: 0 };
function load(index) {
  if (index < 0 || (index > 0 && index >= page.totalPage)) return;
  call('/roleInfo/getPageList.do', { pageIndex: index, pageSize: 10, proc: {} }).then(function (p) {
    page = p;
    document.getElementById('rows').innerHTML = p.data.map(function (r) {
      return '<tr><td>' + esc(r.id) + '</td><td>' + esc(r.roleName) + '</td><td>' + esc(r.memo) + '</td><td>'
        + '<a href="' + ctx + '/roleInfo/edit/index.do?id=' + esc(r.id) + '">编辑</a> '
        + '<a href="' + ctx + '/roleInfo/binCategory/index.do?roleId=' + esc(r.id) + '">绑定菜单</a> '
        + '<button onclick="removeRole(\'' + esc(r.id) + '\')">删除</button></td></tr>';
    }).join('');
    document.getElementById('info').textContent = '第 ' + (p.pageIndex + 1) + ' / ' + p.totalPage + ' 页，共 ' + p.total + ' 条';
  });
}
function removeRole(id) {
  if (!confirm('删除该角色？')) return;
  call('/roleInfo/delete.do', [{ id: id }]).then(function () { load(page.pageIndex); });
}
load(0);
</script>
</body></html>
