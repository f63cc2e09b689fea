<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>订单日志</title><%@ include file="/WEB-INF/views/common.jspf" %></head>
<body>
<h1>订单日志</h1>
<form onsubmit="load(0); return false;">订单号 <input id="order"> <button type="submit">查询</button></form>
<table border="1" id="logs"><thead><tr><th>订单号</th><th>时间</th><th>操作处</th><th>用户角色</th><th>用户</th><th>先前状态</th><th>最新状态</th><th>备注</th></tr></thead><tbody></tbody></table>
<p><button onclick="load(page-1)">上一页</button> <span id="info"></span> <button onclick="load(page+1)">下一页</button></p>
<script>
var page = 0;
function load(p) {
  if (p < 0) return;
  var proc = {}, order = document.getElementById('order').value;
  if (order) proc.order = order;
  call('/orderLog/getPage.do', {pageIndex: p, pageSize: 10, proc: proc}).then(function (pg) {
    page = p;
    document.querySelector('#logs tbody').innerHTML = (pg.data || []).map(function (l) {
      return '<tr>' + [l.order, l.operateTime, l.platformType, l.userType, l.userId, l.previStat, l.lastStat, l.memo].map(function (v) {
        return '<td>' + (v == null ? '' : v) + '</td>';
      }).join('') + '</tr>';
    }).join('');
    document.getElementById('info').textContent = '第 ' + (p + 1) + ' 页，共 ' + pg.total + ' 条';
  });
}
load(0);
</script>
</body>
</html>
