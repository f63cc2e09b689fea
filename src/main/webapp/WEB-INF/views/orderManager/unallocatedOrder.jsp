<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>待分配订单</title><%@ include file="/WEB-INF/views/common.jspf" %>
<script src="${pageContext.request.contextPath}/dwr/engine.js"></script>
<script src="${pageContext.request.contextPath}/dwr/interface/DwrService.js"></script>
</head>
<body>
<h1>待分配订单</h1>
<p><a href="${pageContext.request.contextPath}/order/index.do">返回订单列表</a></p>
<table border="1" id="orders"><thead><tr><th>订单号</th><th>客户电话</th><th>服务</th><th>服务时间</th><th>下单时间</th><th></th></tr></thead><tbody></tbody></table>
<script>
function row(o) {
  return '<tr><td>' + o.id + '</td><td>' + ((o.member || {}).phone || '') + '</td><td>' + ((o.service || {}).serviceName || '')
    + '</td><td>' + (o.serviceDate || '') + '</td><td>' + (o.orderDateTime || '') + '</td><td><a href="' + ctx
    + '/order/auntChoose/index.do?orderId=' + o.id + '">派单</a></td></tr>';
}
call('/order/getUnallocatedOrders.do').then(function (list) {
  document.querySelector('#orders tbody').innerHTML = list.map(row).join('');
});
// DWR 推送的新订单：{pushType, source: "[订单]", dataType: "ORDER"}
function callBack(json) {
  var data = JSON.parse(json), orders = JSON.parse(data.source);
  orders.forEach(function (o) { document.querySelector('#orders tbody').insertAdjacentHTML('afterbegin', row(o)); });
}
dwr.engine.setActiveReverseAjax(true);
DwrService.init();
</script>
</body>
</html>
