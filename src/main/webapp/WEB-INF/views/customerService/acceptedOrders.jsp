<%@ include file="/WEB-INF/views/common.jspf" %>
<!DOCTYPE html>
<html><head><meta charset="UTF-8"><title>已接订单</title></head>
<body>
<h1>已接订单</h1>
<table border="1"><thead><tr><th>编号</th><th>订单号</th><th>阿姨</th><th>阿姨工号</th></tr></thead>
<tbody id="rows"></tbody></table>
<script>
call('/acceptedOrders/list.do').then(function (page) {
  document.getElementById('rows').innerHTML = page.data.map(function (o) {
    return '<tr><td>' + esc(o.id) + '</td><td>' + esc(o.orderId) + '</td><td>' + esc(o.auntName) + '</td><td>'
      + esc(o.auntWorkNumber) + '</td></tr>';
  }).join('');
});
</script>
</body></html>
