<%@ include file="/WEB-INF/views/common.jspf" %>
<!DOCTYPE html>
<html><head><meta charset="UTF-8"><title>阿姨接单状态日志</title></head>
<body>
<h1>阿姨接单状态日志</h1>
<table border="1"><thead><tr><th>编号</th><th>订单号</th><th>阿姨</th><th>状态</th><th>时间</th></tr></thead>
<tbody id="rows"></tbody></table>
<script>
call('/order/worker/status/log/list.do', undefined, { curPage: 1 }).then(function (pager) {
  document.getElementById('rows').innerHTML = pager.data.map(function (l) {
    return '<tr><td>' + esc(l.id) + '</td><td>' + esc((l.order || {}).id) + '</td><td>' + esc((l.aunt || {}).name)
      + '</td><td>' + esc((l.orderWorkerStatus || {}).name) + '</td><td>' + esc(l.createTime ? new Date(l.createTime).toLocaleString() : '')
      + '</td></tr>';
  }).join('');
});
</script>
</body></html>
