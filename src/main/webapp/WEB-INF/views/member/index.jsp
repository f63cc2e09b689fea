<%@ include file="/WEB-INF/views/common.jspf" %>
<!DOCTYPE html>
<html><head><meta charset="UTF-8"><title>会员管理</title></head>
<body>
<h1>会员管理</h1>
<p><a href="${pageContext.request.contextPath}/loginInfo/systemIndex/index.do">首页</a>
  | <a href="${pageContext.request.contextPath}/member/page/add.do">新增会员</a>
  | <a href="${pageContext.request.contextPath}/recharge/index.do">充值记录</a>
  | <a href="${pageContext.request.contextPath}/goldCoin/index.do">金币记录</a></p>
<p>姓名 <input id="userName"> 手机 <input id="phone"> <button onclick="load(0)">查询</button></p>
<table border="1">
  <thead><tr><th>ID</th><th>姓名</th><th>手机</th><th>性别</th><th>余额</th><th>金币</th><th>VIP</th><th>操作</th></tr></thead>
  <tbody id="rows"></tbody>
</table>
<p><button onclick="load(page.pageIndex - 1)">上一页</button>
  <span id="info"></span>
  <button onclick="load(page.pageIndex + 1)">下一页</button></p>
<script>
var page = { pageIndex: 0, totalPage: 0 };
function v(id) { return document.getElementById(id).value || null; }
function load(index) {
  if (index < 0 || (index > 0 && index >= page.totalPage)) return;
  call('/member/getPageList.do', { pageIndex: index, pageSize: 10, proc: { userName: v('userName'), phone: v('phone') } }).then(function (p) {
    page = p;
    document.getElementById('rows').innerHTML = p.data.map(function (m) {
      return '<tr><td>' + esc(m.id) + '</td><td>' + esc(m.userName) + '</td><td>' + esc(m.phone) + '</td><td>' + esc(m.sex)
        + '</td><td>' + esc(m.cash) + '</td><td>' + esc(m.glodCoins) + '</td><td>' + (m.isVIP ? '是' : '否') + '</td><td>'
        + '<a href="' + ctx + '/member/page/add.do?id=' + esc(m.id) + '">详情</a></td></tr>';
    }).join('');
    document.getElementById('info').textContent = '第 ' + (p.pageIndex + 1) + ' / ' + p.totalPage + ' 页，共 ' + p.total + ' 条';
  });
}
load(0);
</script>
</body></html>
