<%@ include file="/WEB-INF/views/common.jspf" %>
<!DOCTYPE html>
<html><head><meta charset="UTF-8"><title>代理人管理</title></head>
<body>
<h1>代理人管理</h1>
<p><a href="${pageContext.request.contextPath}/loginInfo/systemIndex/index.do">首页</a>
  | <a href="${pageContext.request.contextPath}/agent/add/index.do">新增代理人</a></p>
<p>姓名 <input id="agentName"> <button onclick="load(0)">查询</button></p>
<table border="1">
  <thead><tr><th>ID</th><th>姓名</th><th>手机</th><th>操作</th></tr></thead>
  <tbody id="rows"></tbody>
</table>
<p><button onclick="load(page.pageIndex - 1)">上一页</button>
  <span id="info"></span>
  <button onclick="load(page.pageIndex + 1)">下一页</button></p>
<script>
var page = { pageIndex: 0, totalPage: 0 };
function load(index) {
  if (index < 0 || (index > 0 && index >= page.totalPage)) return;
  var name = document.getElementById('agentName').value;
  call('/agent/getPageList.do', { pageIndex: index, pageSize: 10, proc: { agentName: name || null } }).then(function (p) {
    page = p;
    document.getElementById('rows').innerHTML = p.data.map(function (a) {
      var q = 'id=' + encodeURIComponent(a.id) + '&agentName=' + encodeURIComponent(a.agentName || '') + '&phone=' + encodeURIComponent(a.phone || '');
      return '<tr><td>' + esc(a.id) + '</td><td>' + esc(a.agentName) + '</td><td>' + esc(a.phone) + '</td><td>'
        + '<a href="' + ctx + '/agent/add/index.do?' + esc(q) + '">编辑</a> '
        + '<a href="' + ctx + '/agent/binAunt/index.do?userId=' + esc(a.id) + '">绑定阿姨</a> '
        + '<button onclick="removeAgent(\'' + esc(a.id) + '\')">删除</button></td></tr>';
    }).join('');
    document.getElementById('info').textContent = '第 ' + (p.pageIndex + 1) + ' / ' + p.totalPage + ' 页，共 ' + p.total + ' 条';
  });
}
function removeAgent(id) {
  if (!confirm('删除该代理人？')) return;
  call('/agent/remove.do', [{ id: id }]).then(function () { load(page.pageIndex); });
}
load(0);
</script>
</body></html>
