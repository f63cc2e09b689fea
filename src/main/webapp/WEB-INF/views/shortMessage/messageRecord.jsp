<%@ include file="/WEB-INF/views/common.jspf" %>
<!DOCTYPE html>
<html><head><meta charset="UTF-8"><title>短信记录</title></head>
<body>
<h1>短信记录</h1>
<p><a href="${pageContext.request.contextPath}/shortmessage/index.do">发送短信</a></p>
<form onsubmit="load(0); return false;">手机号码 <input id="phone"> <button type="submit">查询</button></form>
<table border="1"><thead><tr><th>发送时间</th><th>发送人</th><th>手机号码</th><th>内容</th><th>结果</th><th>网关说明</th></tr></thead>
<tbody id="rows"></tbody></table>
<p><button onclick="load(page - 1)">上一页</button> <span id="info"></span> <button onclick="load(page + 1)">下一页</button></p>
<script>
var page = 0, totalPage = 1;
function load(p) {
  if (p < 0 || (p > 0 && p >= totalPage)) return;
  var phone = document.getElementById('phone').value, proc = phone ? { mobilePhoneNumber: phone } : {};
  call('/shortmessage/pageList.do', { pageIndex: p, pageSize: 10, order1: 'sendTime', proc: proc }).then(function (r) {
    page = p; totalPage = r.totalPage;
    document.getElementById('info').textContent = (p + 1) + ' / ' + r.totalPage + '，共 ' + r.total + ' 条';
    document.getElementById('rows').innerHTML = r.data.map(function (m) {
      return '<tr><td>' + esc(m.sendTime ? new Date(m.sendTime).toLocaleString() : '') + '</td><td>' + esc(m.senderName)
        + '</td><td>' + esc(m.mobilePhoneNumber) + '</td><td>' + esc(m.content) + '</td><td>' + (m.status ? '成功' : '失败')
        + '</td><td>' + esc(m.info) + '</td></tr>';
    }).join('');
  });
}
load(0);
</script>
</body></html>
