<%@ include file="/WEB-INF/views/common.jspf" %>
<!DOCTYPE html>
<html><head><meta charset="UTF-8"><title>订单回访</title></head>
<body>
<h1>订单回访</h1>
<form onsubmit="load(); return false;">订单号 <input id="orderId"> <button type="submit">查询</button></form>
<table border="1"><thead><tr><th>订单号</th><th>客户</th><th>电话</th><th>服务</th><th>服务时间</th><th>地址</th><th>状态</th><th>回访</th></tr></thead>
<tbody id="rows"></tbody></table>
<script>
function load() {
  call('/order/visit/getPage.do', undefined, { curPage: 1, id: document.getElementById('orderId').value }).then(function (pager) {
    document.getElementById('rows').innerHTML = pager.data.map(function (o) {
      var c = o.customer || {}, a = o.address || {};
      var action = o.isVisited ? 'edit' : 'save';
      return '<tr><td>' + esc(o.id) + '</td><td>' + esc(c.name) + '</td><td>' + esc(c.phone_number) + '</td><td>'
        + esc((o.item || {}).name) + '</td><td>' + esc(o.service_time) + '</td><td>' + esc((a.name || '') + ' ' + (a.detail || ''))
        + '</td><td>' + esc((o.status || {}).name) + '</td><td><a href="' + ctx + '/order/visit/record/detail.do?orderId='
        + encodeURIComponent(o.id) + '&action=' + action + '">' + (o.isVisited ? '查看/修改回访' : '回访') + '</a></td></tr>';
    }).join('');
  });
}
load();
</script>
</body></html>
