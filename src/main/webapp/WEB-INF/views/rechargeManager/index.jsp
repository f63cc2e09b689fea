<%@ include file="/WEB-INF/views/common.jspf" %>
<!DOCTYPE html>
<html><head><meta charset="UTF-8"><title>充值记录</title></head>
<body>
<h1>充值记录</h1>
<p><a href="${pageContext.request.contextPath}/loginInfo/systemIndex/index.do">首页</a>
  | <a href="${pageContext.request.contextPath}/member/index.do">会员管理</a></p>
<p>会员手机 <input id="phone"> <button onclick="load(0)">查询</button></p>
<table border="1">
  <thead><tr><th>会员</th><th>手机</th><th>金额</th><th>赠送</th><th>类型</th><th>订单</th><th>交易时间</th><th>备注</th></tr></thead>
  <tbody id="rows"></tbody>
</table>
<p><button onclick="load(page.pageIndex - 1)">上一页</button>
  <span id="info"></span>
  <button onclick="load(page.pageIndex + 1)">下一页</button></p>
<script>
var page = { pageIndex: 0, totalPage: 0 };
function dict(d) { return d ? (d.keyName || d.id) : ''; }
function load(index) {
  if (index < 0 || (index > 0 && index >= page.totalPage)) return;
  var phone = document.getElementById('phone').value;
  call('/recharge/getPageData.do', { pageIndex: index, pageSize: 10, proc: phone ? { memberId: { phone: phone } } : {} }).then(function (p) {
    page = p;
    document.getElementById('rows').innerHTML = p.data.map(function (r) {
      var m = r.memberId || {};
      return '<tr><td>' + esc(m.userName || m.id) + '</td><td>' + esc(m.phone) + '</td><td>' + esc(r.money) + '</td><td>' + esc(r.addMoney)
        + '</td><td>' + esc(dict(r.cashType)) + '</td><td>' + esc(r.orderId) + '</td><td>' + esc(r.tradingDate) + '</td><td>' + esc(r.memo) + '</td></tr>';
    }).join('');
    document.getElementById('info').textContent = '第 ' + (p.pageIndex + 1) + ' / ' + p.totalPage + ' 页，共 ' + p.total + ' 条';
  });
}
load(0);
</script>
</body></html>
