<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>订单管理</title><%@ include file="/WEB-INF/views/common.jspf" %></head>
<body>
<h1>订单管理</h1>
<p>
  <a href="${pageContext.request.contextPath}/order/addOrder/index.do">新建订单</a> |
  <a href="${pageContext.request.contextPath}/order/unallocatedOrder/index.do">待分配订单</a> |
  <a href="${pageContext.request.contextPath}/orderLog/index.do">订单日志</a>
</p>
<form id="filter" onsubmit="load(0); return false;">
  订单号 <input name="id"> 客户电话 <input name="phone"> 阿姨 <input name="auntName">
  状态 <select name="orderStatueId"><option value="">全部</option><option>32</option><option>33</option><option>34</option><option>35</option><option>78</option></select>
  <button type="submit">查询</button>
</form>
<table border="1" id="grid">
  <thead><tr><th>订单号</th><th>客户电话</th><th>服务</th><th>服务时间</th><th>下单时间</th><th>状态</th><th>阿姨</th><th>金额</th><th>操作</th></tr></thead>
  <tbody></tbody>
</table>
<p><button onclick="load(page-1)">上一页</button> <span id="info"></span> <button onclick="load(page+1)">下一页</button></p>
<script>
var page = 0, size = 10;
function load(p) {
  if (p < 0) return;
  var f = document.getElementById('filter'), filter = {};
  if (f.id.value) filter.id = f.id.value;
  if (f.phone.value) filter.member = {phone: f.phone.value};
  if (f.auntName.value) filter.auntId = {auntName: f.auntName.value};
  if (f.orderStatueId.value) filter.orderStatueId = Number(f.orderStatueId.value);
  call('/order/getPage.do', {pageIndex: p, pageSize: size, filter: filter}).then(function (g) {
    page = p;
    var rows = g.rows || [], html = '';
    rows.forEach(function (o) {
      var q = '?orderId=' + o.id;
      html += '<tr><td>' + o.id + '</td><td>' + ((o.member || {}).phone || '') + '</td><td>' + ((o.service || {}).serviceName || '')
        + '</td><td>' + (o.serviceDate || '') + '</td><td>' + (o.orderDateTime || '') + '</td><td>' + ((o.orderStatue || {}).keyName || o.orderStatueId || '')
        + '</td><td>' + ((o.auntId || {}).auntName || '') + '</td><td>' + (o.amount == null ? '' : o.amount) + '</td><td>'
        + '<a href="' + ctx + '/order/getDetail/index.do' + q + '">详情</a> '
        + '<a href="' + ctx + '/order/auntChoose/index.do' + q + '">派单</a> '
        + '<a href="' + ctx + '/order/reassign/index.do' + q + '">改派</a> '
        + '<a href="' + ctx + '/order/rushOrder/index.do' + q + '">抢单</a> '
        + '<a href="' + ctx + '/order/changeStatue/index.do' + q + '">改状态</a> '
        + '<a href="' + ctx + '/order/showAmountPage.do' + q + '">金额</a> '
        + '<a href="' + ctx + '/order/addOrder/index.do' + q + '">修改</a> '
        + '<a href="' + ctx + '/order/getLog/index.do' + q + '">日志</a> '
        + '<a href="' + ctx + '/order/getEvaluation/index.do' + q + '">评价</a> '
        + '<button onclick="cancelOrder(\'' + o.id + '\')">取消</button></td></tr>';
    });
    document.querySelector('#grid tbody').innerHTML = html;
    document.getElementById('info').textContent = '第 ' + (p + 1) + ' 页，共 ' + g.total + ' 条';
  });
}
function cancelOrder(id) {
  call('/order/cancelOrder.do?orderId=' + id)
    .then(function (m) { alert(m.status + ' ' + (m.info || '')); load(page); });
}
load(0);
</script>
</body>
</html>
