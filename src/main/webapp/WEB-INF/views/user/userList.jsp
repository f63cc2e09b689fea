<!DOCTYPE html>
<html><head><meta charset="UTF-8"><title>用户管理</title><%@ include file="/WEB-INF/views/common.jspf" %></head>
<body>
<h1>用户管理</h1>
<p><a href="${pageContext.request.contextPath}/loginInfo/systemIndex/index.do">首页</a>
  | <a href="${pageContext.request.contextPath}/userInfo/add/index.do">新增用户</a></p>
<p>用户名 <input id="userName"> <button onclick="load(0)">查询</button></p>
<table border="1">
  <thead><tr><th>ID</th><th>用户名</th><th>手机</th><th>操作</th></tr></thead>
  <tbody id="rows"></tbody>
</table>
<p><button onclick="load(page.pageIndex - 1)">上一页</button>
  <span id="info"></span>
  <button onclick="load(page.pageIndex + 1)">下一页</button></p>
<script>
var page = { pageIndex: 0, totalPage: 0 };
function load(index) {
  if (index < 0 || (index > 0 && index >= page.totalPage)) return;
  var name = document.getElementById('userName').value;
  call('/userInfo/getList.do', { pageIndex: index, pageSize: 10, proc: { userName: name || null } }).then(function (p) {
    page = p;
    document.getElementById('rows').innerHTML = p.data.map(function (u) {
      return '<tr><td>' + esc(u.id) + '</td><td>' + esc(u.userName) + '</td><td>' + esc(u.phone) + '</td><td>'
        + '<a href="' + ctx + '/userInfo/add/index.do?id=' + esc(u.id) + '">编辑</a> '
        + '<a href="' + ctx + '/userInfo/binRole/index.do?userId=' + esc(u.id) + '">绑定角色</a> '
        + '<button onclick="removeUser(\'' + esc(u.id) + '\')">删除</button></td></tr>';
    }).join('');
    document.getElementById('info').textContent = '第 ' + (p.pageIndex + 1) + ' / ' + p.totalPage + ' 页，共 ' + p.total + ' 条';
  });
}
function removeUser(id) {
  if (!confirm('删除该用户？')) return;
  call('/userInfo/remove.do', [{ id: id }]).then(function () { load(page.pageIndex); });
}
load(0);
</script>
</body></html>
