<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>订单详情</title><%@ include file="/WEB-INF/views/common.jspf" %></head>
<body>
<h1>订单详情</h1>
<p><a href="${pageContext.request.contextPath}/order/index.do">返回订单列表</a></p>
<table border="1" id="detail"></table>
<h2>线下支付</h2>
<form onsubmit="offlinePay(); return false;">
  实收金额 <input name="deductions" id="deductions"> <button type="submit">确认线下支付</button>
</form>
<p id="result"></p>
<script>
var orderId = param('orderId');
function show() {
  call('/order/getDetail.do?orderId=' + encodeURIComponent(orderId)).then(function (o) {
    var rows = [['订单号', o.id], ['客户', (o.member || {}).userName], ['客户电话', (o.member || {}).phone],
      ['服务', (o.service || {}).serviceName], ['服务时间', o.serviceDate], ['下单时间', o.orderDateTime],
      ['状态', (o.orderStatue || {}).keyName || o.orderStatueId], ['阿姨', (o.auntId || {}).auntName], ['地址', o.newAddress ? o.newAddress.name : ((o.address || {}).cellName || '') + ((o.address || {}).detailAddress || '')],
      ['金额', o.amount], ['实付', o.paidUpAmount], ['支付方式', (o.paymentMode || {}).keyName || o.paymentModeId], ['完成时间', o.completeTime], ['备注', o.memo]];
    document.getElementById('detail').innerHTML = rows.map(function (r) {
      return '<tr><th>' + r[0] + '</th><td>' + (r[1] == null ? '' : r[1]) + '</td></tr>';
    }).join('');
  });
}
function offlinePay() {
  var q = 'id=' + encodeURIComponent(orderId) + '&deductions=' + encodeURIComponent(document.getElementById('deductions').value);
  call('/order/Service/offlinePay.do?' + q).then(function (m) {
    document.getElementById('result').textContent = m.result === 0 ? '已记录线下支付' : '失败';
    show();
  });
}
show();
</script>
</body>
</html>
