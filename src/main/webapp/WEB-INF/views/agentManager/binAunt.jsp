<%@ include file="/WEB-INF/views/common.jspf" %>
<!DOCTYPE html>
<html><head><meta charset="UTF-8"><title>绑定阿姨</title></head>
<body>
<h1>绑定阿姨</h1>
<p><a href="${pageContext.request.contextPath}/agent/index.do">返回代理人列表</a></p>
<p>阿姨姓名 <input id="agentName"> <button onclick="load()">查询</button></p>
<h2>已绑定</h2>
<div id="bound"></div>
<h2>未绑定</h2>
<div id="free"></div>
<p><button onclick="save()">保存</button> <span id="message"></span></p>
<script>
var userId = param('userId');
function boxes(list, checked) {
  return (list || []).map(function (a) {
    return '<label><input type="checkbox" value="' + esc(a.id) + '"' + (checked ? ' checked' : '') + '> '
      + esc(a.auntName) + ' ' + esc(a.phone) + '</label><br>';
  }).join('');
}
function load() {
  var q = { userId: userId }, name = document.getElementById('agentName').value;
  if (name) q.agentName = name;
  call('/aunt/getListByUserId.do', undefined, q).then(function (l) { document.getElementById('bound').innerHTML = boxes(l, true); });
  call('/aunt/getListByOn.do', undefined, q).then(function (l) { document.getElementById('free').innerHTML = boxes(l, false); });
}
function save() {
  var rows = [].slice.call(document.querySelectorAll('input[type=checkbox]:checked')).map(function (c) {
    return { agentId: userId, auntId: c.value };
  });
  if (!rows.length) rows = [{ agentId: userId }];
  call('/agentAuntR/save.do', rows).then(function (r) { document.getElementById('message').textContent = r; load(); });
}
load();
</script>
</body></html>
