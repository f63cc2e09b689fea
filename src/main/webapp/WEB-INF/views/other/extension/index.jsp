<%@ include file="/WEB-INF/views/common.jspf" %>
<!DOCTYPE html>
<html><head><meta charset="UTF-8"><title>推广记录</title></head>
<body>
<h1>推广记录</h1>
<p><a href="${pageContext.request.contextPath}/loginInfo/systemIndex/index.do">首页</a></p>
<p>时间从 <input id="start" placeholder="yyyy-MM-dd HH:mm:ss"> 到 <input id="end" placeholder="yyyy-MM-dd HH:mm:ss"> <button onclick="load(0)">查询</button></p>
<table border="1">
  <thead id="head"></thead>
  <tbody id="rows"></tbody>
</table>
<p><button onclick="load(page.pageIndex - 1)">上一页</button>
  <span id="info"></span>
  <button onclick="load(page.pageIndex + 1)">下一页</button></p>
<script>
var cols = [['id','ID'],['memberId.phone','会员手机'],['operateTime','推广时间'],['extensionPlatform.keyName','推广平台'],['extensionMemo','推广描述']];
var page = { pageIndex: 0, totalPage: 0 };
function value(r, path) { return path.split('.').reduce(function (o, k) { return o == null ? null : o[k]; }, r); }
document.getElementById('head').innerHTML = '<tr>' + cols.map(function (c) { return '<th>' + c[1] + '</th>'; }).join('') + '</tr>';
function load(index) {
  if (index < 0 || (index > 0 && index >= page.totalPage)) return;
  var proc = { operateTimeStart: document.getElementById('start').value || null, operateTimeEnd: document.getElementById('end').value || null };
  call('/extension/getPage.do', { pageIndex: index, pageSize: 10, proc: proc }).then(function (p) {
    page = p;
    document.getElementById('rows').innerHTML = p.data.map(function (r) {
      return '<tr>' + cols.map(function (c) { return '<td>' + esc(value(r, c[0])) + '</td>'; }).join('') + '</tr>';
    }).join('');
    document.getElementById('info').textContent = '第 ' + (p.pageIndex + 1) + ' / ' + p.totalPage + ' 页，共 ' + p.total + ' 条';
  });
}
load(0);
</script>
</body></html>
