<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>录入订单金额</title><%@ include file="/WEB-INF/views/common.jspf" %></head>
<body>
<h1>录入订单金额</h1>
<p><a href="${pageContext.request.contextPath}/order/index.do">返回订单列表</a></p>
<form onsubmit="save(); return false;">
  订单号 <span id="orderId"></span> 金额 <input id="amount"> <button type="submit">保存</button>
</form>
<p id="result"></p>
<script>
var orderId = param('orderId');
document.getElementById('orderId').textContent = orderId;
function now() {
  var d = new Date(), p = function (n) { return (n < 10 ? '0' : '') + n; };
  return d.getFullYear() + '-' + p(d.getMonth() + 1) + '-' + p(d.getDate()) + ' ' + p(d.getHours()) + ':' + p(d.getMinutes()) + ':' + p(d.getSeconds());
}
function save() {
  // orderDateTime 与 userid 作为订单日志的操作时间与操作人
  call('/order/saveAmount.do', {id: orderId, amount: Number(document.getElementById('amount').value), orderDateTime: now(), userid: '${sessionScope.user.id}'})
    .then(function (m) { document.getElementById('result').textContent = m.status ? '已保存' : '失败'; });
}
</script>
</body>
</html>
