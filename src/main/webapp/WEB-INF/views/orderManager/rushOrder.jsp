<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>抢单：发送订单给阿姨</title><%@ include file="/WEB-INF/views/common.jspf" %></head>
<body>
<h1>抢单：发送订单给阿姨</h1>
<p><a href="${pageContext.request.contextPath}/order/index.do">返回订单列表</a></p>
<p>订单号 <span id="orderId"></span></p>
<table border="1" id="aunts"><thead><tr><th></th><th>阿姨</th><th>电话</th><th>微信号</th></tr></thead><tbody></tbody></table>
<button onclick="send()">发送</button>
<p id="result"></p>
<script>
var orderId = param('orderId');
document.getElementById('orderId').textContent = orderId;
// 关注了企业号的阿姨
call('/order/chooseAuntByWeixin.do', {}).then(function (list) {
  document.querySelector('#aunts tbody').innerHTML = list.map(function (a) {
    return '<tr><td><input type="checkbox" value="' + a.id + '"></td><td>' + a.auntName + '</td><td>' + (a.phone || '')
      + '</td><td>' + (a.weChartId || '') + '</td></tr>';
  }).join('');
});
function send() {
  var ids = [];
  document.querySelectorAll('#aunts input:checked').forEach(function (c) { ids.push(c.value); });
  fetch(ctx + '/order/sendOrder.do?orderId=' + encodeURIComponent(orderId) + '&ids=' + encodeURIComponent(ids.join('|')))
    .then(function (r) { return r.text(); })
    .then(function (t) { document.getElementById('result').textContent = t; });
}
</script>
</body>
</html>
