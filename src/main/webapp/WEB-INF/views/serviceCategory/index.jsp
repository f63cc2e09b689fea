<%@ include file="/WEB-INF/views/common.jspf" %>
<!DOCTYPE html>
<html><head><meta charset="UTF-8"><title>服务目录</title></head>
<body>
<h1>服务目录</h1>
<p><a href="${pageContext.request.contextPath}/loginInfo/systemIndex/index.do">首页</a>
  | <a href="${pageContext.request.contextPath}/serviceCategory/openEdit/index.do">新增顶级目录</a></p>
<div id="tree"></div>
<script>
function tree(list, parentId) {
  var items = list.filter(function (s) { return (s.parentId || '') === (parentId || ''); });
  if (!items.length) return '';
  return '<ul>' + items.map(function (s) {
    return '<li>' + esc(s.serviceName) + ' [' + esc(s.itemType ? s.itemType.keyName : '') + ']'
      + (s.price != null ? ' ' + esc(s.price) + '元' : '') + (s.serviceEnable === 1 ? ' (首页)' : '')
      + ' <a href="' + ctx + '/serviceCategory/openEdit/index.do?id=' + esc(s.id) + '">编辑</a>'
      + ' <a href="' + ctx + '/serviceCategory/openEdit/index.do?parentId=' + esc(s.id) + '">新增下级</a>'
      + ' <button onclick="removeNode(\'' + esc(s.id) + '\')">删除</button>' + tree(list, s.id) + '</li>';
  }).join('') + '</ul>';
}
function load() {
  call('/serviceCategory/getAllService.do').then(function (list) { document.getElementById('tree').innerHTML = tree(list, null); });
}
function removeNode(id) {
  if (!confirm('删除该节点？')) return;
  call('/serviceCategory/remove.do', [{ id: id }]).then(load);
}
load();
</script>
</body></html>
