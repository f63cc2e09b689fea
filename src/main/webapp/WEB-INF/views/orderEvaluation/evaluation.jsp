<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>订单评价</title><%@ include file="/WEB-INF/views/common.jspf" %></head>
<body>
<h1>订单评价</h1>
<p><a href="${pageContext.request.contextPath}/order/index.do">返回订单列表</a></p>
<p>订单号 <span id="orderId"></span>　总评分 <span id="total"></span>　备注 <span id="remarks"></span></p>
<table border="1" id="scores"><thead><tr><th>问题</th><th>得分</th></tr></thead><tbody></tbody></table>
<script>
var orderId = param('orderId');
document.getElementById('orderId').textContent = orderId;
call('/Service/Order/Evaluation/getEvaluation.do', {orderEvaluation: {orderInfo: {id: orderId}}}).then(function (list) {
  if (list.length) {
    document.getElementById('total').textContent = list[0].orderEvaluation.totalEvaluationScore;
    document.getElementById('remarks').textContent = list[0].orderEvaluation.remarks || '';
  }
  document.querySelector('#scores tbody').innerHTML = list.map(function (p) {
    return '<tr><td>' + (p.problem ? p.problem.id : '') + '</td><td>' + p.score + '</td></tr>';
  }).join('');
});
</script>
</body>
</html>
