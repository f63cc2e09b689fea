<!DOCTYPE html>
<html><head><meta charset="UTF-8"><title>菜单信息</title><%@ include file="/WEB-INF/views/common.jspf" %></head>
<body>
<h1>菜单信息</h1>
<p><a href="${pageContext.request.contextPath}/systemCategory/getIndex.do">返回菜单管理</a></p>
<form id="f" onsubmit="return save();">
  <p>菜单名称 <input name="categoryName" required></p>
  <p>地址 <input name="url"></p>
  <p>上级菜单 <input name="parentId" readonly> <span id="parentName"></span>
    <a href="#" onclick="window.open(ctx + '/systemCategory/openSelectNode/index.do'); return false;">选择</a></p>
  <p>排序 <input name="sortNo" type="number"></p>
  <p><button type="submit">保存</button></p>
</form>
<script>
var f = document.getElementById('f');
var id = param('id');
f.parentId.value = param('parentId') || '';
if (id) {
  call('/systemCategory/getSystemCategory.do').then(function (list) {
    var m = list.filter(function (x) { return x.id === id; })[0];
    if (m) { f.categoryName.value = m.categoryName || ''; f.url.value = m.url || ''; f.parentId.value = m.parentId || ''; f.sortNo.value = m.sortNo == null ? '' : m.sortNo; }
  });
}
function setParent(parentId, name) { f.parentId.value = parentId; document.getElementById('parentName').textContent = name; }
function save() {
  call('/systemCategory/save.do', { id: id, categoryName: f.categoryName.value, url: f.url.value || null,
      parentId: f.parentId.value || null, sortNo: f.sortNo.value === '' ? null : Number(f.sortNo.value) }).then(function () {
    location.href = ctx + '/systemCategory/getIndex.do';
  });
  return false;
}
</script>
</body></html>
