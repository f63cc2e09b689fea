<%@ include file="/WEB-INF/views/common.jspf" %>
<!DOCTYPE html>
<html><head><meta charset="UTF-8"><title>金币记录</title></head>
<body>
<h1>金币记录</h1>
<p><a href="${pageContext.request.contextPath}/loginInfo/systemIndex/index.do">首页</a>
  | <a href="${pageContext.request.contextPath}/member/index.do">会员管理</a></p>
<p>会员手机 <input id="phone">
  审核状态 <select id="reviewStatus"><option value="">全部</option><option value="1">审核中</option><option value="2">已审核</option></select>
  <button onclick="load(0)">查询</button></p>
<table border="1">
  <thead><tr><th>会员</th><th>手机</th><th>数量</th><th>类型</th><th>付方</th><th>收方</th><th>交易时间</th><th>审核状态</th><th>审核意见</th><th>审核人</th><th>操作</th></tr></thead>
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
  var proc = {}, phone = document.getElementById('phone').value, rs = document.getElementById('reviewStatus').value;
  if (phone) proc.memberId = { phone: phone };
  if (rs) proc.reviewStatus = Number(rs);
  call('/goldCoin/getPageList.do', { pageIndex: index, pageSize: 10, proc: proc }).then(function (p) {
    page = p;
    document.getElementById('rows').innerHTML = p.data.map(function (g) {
      var m = g.memberId || {};
      return '<tr><td>' + esc(m.userName || m.id) + '</td><td>' + esc(m.phone) + '</td><td>' + esc(g.number) + '</td><td>' + esc(dict(g.tradeType))
        + '</td><td>' + esc(g.partyA) + '</td><td>' + esc(g.partyB) + '</td><td>' + esc(g.tradingDate) + '</td><td>' + esc(g.reviewStatus)
        + '</td><td>' + esc(g.audit0pinion) + '</td><td>' + esc(g.reviewerId ? g.reviewerId.userName : g.reviewer) + '</td><td>'
        + '<a href="' + ctx + '/goldCoin/check/index.do?id=' + esc(g.id) + '">审核</a></td></tr>';
    }).join('');
    document.getElementById('info').textContent = '第 ' + (p.pageIndex + 1) + ' / ' + p.totalPage + ' 页，共 ' + p.total + ' 条';
  });
}
load(0);
</script>
</body></html>
