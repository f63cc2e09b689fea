<!DOCTYPE html>
<html><head><meta charset="UTF-8"><title>菜单管理</title><%@ include file="/WEB-INF/views/common.jspf" %></head>
<body>
<h1>菜单管理</h1>
<p><a href="${pageContext.request.contextPath}/loginInfo/systemIndex/index.do">首页</a>
  | <a href="${pageContext.request.contextPath}/systemCategory/openEdit/index.do">新增顶级菜单</a></p>
<div id="tree"></div>
<script>
function tree(list, parentId) {
  var items = list.filter(function (m) { return (m.parentId || '') === (parentId || ''); });
  if (!items.length) return '';
  return '<ul>' + items.map(function (m) {
    return '<li>' + esc(m.categoryName) + ' ' + esc(m.url)
      + ' <a href="' + ctx + '/systemCategory/openEdit/index.do?id=' + esc(m.id) + '">编辑</a>'
      + ' <a href="' + ctx + '/systemCategory/openEdit/index.do?parentId=' + esc(m.id) + '">新增子菜单</a>'
      + ' <button onclick="removeNode(\'' + esc(m.id) + '\')">删除</button>' + tree(list, m.id) + '</li>';
  }).join('') + '</ul>';
}
function load() {
  call('/systemCategory/getSystemCategory.do').then(function (list) { document.getElementById('tree').innerHTML = tree(list, null); });
}
function removeNode(id) {
  if (!confirm('删除该菜单？')) return;
  call('/systemCategory/remove.do', [{ id: id }]).then(load);
}
load();
</script>
</body></html>
