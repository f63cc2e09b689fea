<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>更改订单状态</title><%@ include file="/WEB-INF/views/common.jspf" %></head>
<body>
<h1>更改订单状态</h1>
<p><a href="${pageContext.request.contextPath}/order/index.do">返回订单列表</a></p>
<form onsubmit="save(); return false;">
  订单号 <span id="orderId"></span>
  新状态 <select id="status"><option value="32">32 待分配</option><option value="33">33 已分配</option><option value="34">34 已支付</option><option value="35">35 已评价</option><option value="78">78 已取消</option></select>
  <button type="submit">保存</button>
</form>
<p id="result"></p>
<script>
var orderId = param('orderId');
document.getElementById('orderId').textContent = orderId;
function save() {
  fetch(ctx + '/order/changeStatue.do', {method: 'POST', headers: {'Content-Type': 'application/json'},
    body: JSON.stringify({id: orderId, orderStatueId: Number(document.getElementById('status').value)})})
    .then(function (r) { document.getElementById('result').textContent = r.ok ? '已保存' : '失败'; });
}
</script>
</body>
</html>
