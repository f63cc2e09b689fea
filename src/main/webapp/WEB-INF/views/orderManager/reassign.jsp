<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>订单改派阿姨</title><%@ include file="/WEB-INF/views/common.jspf" %></head>
<body>
<h1>订单改派阿姨</h1>
<p><a href="${pageContext.request.contextPath}/order/index.do">返回订单列表</a></p>
<p>订单号 <span id="orderId"></span></p>
<table border="1" id="aunts"><thead><tr><th></th><th>阿姨</th><th>电话</th><th>服务线路</th></tr></thead><tbody></tbody></table>
<button onclick="save()">确定</button>
<p id="result"></p>
<script>
var orderId = param('orderId');
document.getElementById('orderId').textContent = orderId;
call('/order/getDistributeableWorkerList.do?order_id=' + encodeURIComponent(orderId)).then(function (list) {
  document.querySelector('#aunts tbody').innerHTML = list.map(function (a) {
    return '<tr><td><input type="checkbox" value="' + a.id + '"' + (a.isChecked ? ' checked' : '') + '></td><td>' + a.auntName
      + '</td><td>' + (a.phone || '') + '</td><td><input name="path_' + a.id + '"></td></tr>';
  }).join('');
});
function save() {
  var body = [];
  document.querySelectorAll('#aunts input[type=checkbox]:checked').forEach(function (c) {
    body.push({orderId: orderId, auntId: c.value, auntPath: document.querySelector('input[name=path_' + c.value + ']').value});
  });
  call('/order/saveReDistributionInfo.do', body)
    .then(function (m) { document.getElementById('result').textContent = m.status + ' ' + (m.info || ''); });
}
</script>
</body>
</html>
