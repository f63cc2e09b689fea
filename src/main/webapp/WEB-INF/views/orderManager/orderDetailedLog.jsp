<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>订单详细日志</title><%@ include file="/WEB-INF/views/common.jspf" %></head>
<body>
<h1>订单详细日志</h1>
<p><a href="${pageContext.request.contextPath}/order/index.do">返回订单列表</a></p>
<table border="1" id="logs"><thead><tr><th>时间</th><th>操作处</th><th>用户角色</th><th>用户</th><th>先前状态</th><th>最新状态</th><th>备注</th></tr></thead><tbody></tbody></table>
<script>
var orderId = param('orderId');
call('/orderLog/getList.do?orderId=' + encodeURIComponent(orderId)).then(function (list) {
  document.querySelector('#logs tbody').innerHTML = list.map(function (l) {
    return '<tr>' + [l.operateTime, l.platformType, l.userType, l.userId, l.previStat, l.lastStat, l.memo].map(function (v) {
      return '<td>' + (v == null ? '' : v) + '</td>';
    }).join('') + '</tr>';
  }).join('');
});
</script>
</body>
</html>
