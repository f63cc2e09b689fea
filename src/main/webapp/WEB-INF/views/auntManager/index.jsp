<%@ include file="/WEB-INF/views/common.jspf" %>
<!DOCTYPE html>
<html><head><meta charset="UTF-8"><title>阿姨管理</title></head>
<body>
<h1>阿姨管理</h1>
<p><a href="${pageContext.request.contextPath}/loginInfo/systemIndex/index.do">首页</a>
  | <a href="${pageContext.request.contextPath}/aunt/add/index.do">新增阿姨</a></p>
<p>姓名 <input id="auntName"> 手机 <input id="phone">
  性别 <select id="sex"><option value="">全部</option><option>女</option><option>男</option></select>
  启用 <select id="isEnabled"><option value="">全部</option><option value="true">是</option><option value="false">否</option></select>
  <button onclick="load(0)">查询</button></p>
<table border="1">
  <thead><tr><th>姓名</th><th>性别</th><th>等级</th><th>生日</th><th>手机</th><th>启用</th><th>状态</th><th>创建时间</th><th>操作</th></tr></thead>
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
  var proc = { auntName: v('auntName'), phone: v('phone'), sex: v('sex'),
    isEnabled: v('isEnabled') === null ? null : v('isEnabled') === 'true' };
  call('/aunt/pageList.do', { pageIndex: index, pageSize: 10, proc: proc }).then(function (p) {
    page = p;
    document.getElementById('rows').innerHTML = p.data.map(function (a) {
      return '<tr><td>' + esc(a.auntName) + '</td><td>' + esc(a.sex) + '</td><td>' + esc(a.level) + '</td><td>' + esc(a.birthday)
        + '</td><td>' + esc(a.phone) + '</td><td>' + (a.isEnabled ? '是' : '否') + '</td><td>' + esc(a.currentState && (a.currentState.keyName || a.currentState.id))
        + '</td><td>' + esc(a.createTime) + '</td><td>'
        + '<a href="' + ctx + '/aunt/add/index.do?id=' + esc(a.id) + '">编辑</a> '
        + '<a href="' + ctx + '/aunt/binCategory/index.do?auntId=' + esc(a.id) + '">绑定服务</a> '
        + '<button onclick="enable(\'' + esc(a.id) + '\',' + !a.isEnabled + ')">' + (a.isEnabled ? '停用' : '启用') + '</button> '
        + '<button onclick="removeAunt(\'' + esc(a.id) + '\')">删除</button></td></tr>';
    }).join('');
    document.getElementById('info').textContent = '第 ' + (p.pageIndex + 1) + ' / ' + p.totalPage + ' 页，共 ' + p.total + ' 条';
  });
}
function enable(id, on) {
  call('/aunt/getDetail.do', { id: id }).then(function (a) {
    a.isEnabled = on;
    return call('/aunt/save.do', a);
  }).then(function () { load(page.pageIndex); });
}
function removeAunt(id) {
  if (!confirm('删除该阿姨？')) return;
  call('/aunt/remove.do', [{ id: id }]).then(function () { load(page.pageIndex); });
}
load(0);
</script>
</body></html>
