<%@ include file="/WEB-INF/views/common.jspf" %>
<!DOCTYPE html>
<html><head><meta charset="UTF-8"><title>区域管理</title></head>
<body>
<h1>区域管理</h1>
<p><a href="${pageContext.request.contextPath}/loginInfo/systemIndex/index.do">首页</a>
  | <a href="${pageContext.request.contextPath}/regional/cityConfig/index.do">运营城市</a>
  | <a href="${pageContext.request.contextPath}/regional/city/index.do">城市服务项目</a></p>
<div id="tree"></div>
<h2 id="formTitle">新增区域</h2>
<form id="f" onsubmit="return save();">
  <input type="hidden" name="id"><input type="hidden" name="whetherOpening">
  <p>名称 <input name="regionalName" required> 上级ID <input name="parentRegionalId"> 级别 <input name="regionalLevel" type="number"></p>
  <p>备注 <input name="memo"> <label><input name="isShow" type="checkbox" checked> 常用</label></p>
  <p><button type="submit">保存</button> <button type="button" onclick="edit({})">清空</button></p>
</form>
<h2>小区/片区</h2>
<table border="1"><thead><tr><th>ID</th><th>名称</th><th>操作</th></tr></thead><tbody id="districts"></tbody></table>
<p>名称 <input id="districName"> <button onclick="addDistric()">新增</button></p>
<script>
var regions = [];
var f = document.getElementById('f');
function tree(parentId) {
  var items = regions.filter(function (g) { return (g.parentRegionalId || '') === (parentId || ''); });
  if (!items.length) return '';
  return '<ul>' + items.map(function (g) {
    return '<li>' + esc(g.regionalName) + ' (' + esc(g.id) + ')'
      + ' <button onclick="edit(byId(\'' + esc(g.id) + '\'))">编辑</button>'
      + ' <button onclick="edit({ parentRegionalId: \'' + esc(g.id) + '\' })">新增下级</button>'
      + ' <button onclick="removeRegion(\'' + esc(g.id) + '\')">删除</button>' + tree(g.id) + '</li>';
  }).join('') + '</ul>';
}
function byId(id) { return regions.filter(function (g) { return g.id === id; })[0]; }
function load() {
  call('/regional/getList.do').then(function (list) { regions = list; document.getElementById('tree').innerHTML = tree(null); });
}
function edit(g) {
  ['id', 'regionalName', 'parentRegionalId', 'regionalLevel', 'memo', 'whetherOpening'].forEach(function (k) { f[k].value = g[k] == null ? '' : g[k]; });
  f.isShow.checked = g.isShow !== 0;
  document.getElementById('formTitle').textContent = g.id ? '编辑区域' : '新增区域';
}
function save() {
  call('/regional/save.do', { id: f.id.value || null, regionalName: f.regionalName.value, parentRegionalId: f.parentRegionalId.value || null,
    regionalLevel: f.regionalLevel.value || null, memo: f.memo.value, isShow: f.isShow.checked ? 1 : 0,
    whetherOpening: f.whetherOpening.value === '' ? 0 : Number(f.whetherOpening.value) }).then(function () { edit({}); load(); });
  return false;
}
function removeRegion(id) {
  if (!confirm('删除该区域？')) return;
  call('/regional/remove.do', { id: id }).then(load);
}
function loadDistricts() {
  call('/distric/getPage.do', { pageIndex: 0, pageSize: 100, proc: {} }).then(function (p) {
    document.getElementById('districts').innerHTML = p.data.map(function (d) {
      return '<tr><td>' + esc(d.id) + '</td><td>' + esc(d.districName) + '</td><td><button onclick="removeDistric(\'' + esc(d.id) + '\')">删除</button></td></tr>';
    }).join('');
  });
}
function addDistric() {
  call('/distric/save.do', [{ districName: document.getElementById('districName').value, state: 'added' }]).then(loadDistricts);
}
function removeDistric(id) {
  call('/distric/save.do', [{ id: id, state: 'removed' }]).then(loadDistricts);
}
load();
loadDistricts();
</script>
</body></html>
