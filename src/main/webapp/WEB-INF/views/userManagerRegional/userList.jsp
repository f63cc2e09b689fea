<%@ include file="/WEB-INF/views/common.jspf" %>
<!DOCTYPE html>
<html><head><meta charset="UTF-8"><title>用户管辖区域</title></head>
<body>
<h1>用户管辖区域</h1>
<p><a href="${pageContext.request.contextPath}/loginInfo/systemIndex/index.do">首页</a></p>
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
  call('/userInfo/getList.do', { pageIndex: index, pageSize: 10, proc: {} }).then(function (p) {
    page = p;
    document.getElementById('rows').innerHTML = p.data.map(function (u) {
      return '<tr><td>' + esc(u.id) + '</td><td>' + esc(u.userName) + '</td><td>' + esc(u.phone) + '</td><td>'
        + '<a href="' + ctx + '/userManagerRegional/binRegional.do?userId=' + esc(u.id) + '">绑定区域</a></td></tr>';
    }).join('');
    document.getElementById('info').textContent = '第 ' + (p.pageIndex + 1) + ' / ' + p.totalPage + ' 页，共 ' + p.total + ' 条';
  });
}
load(0);
</script>
</body></html>
