<%@ include file="/WEB-INF/views/common.jspf" %>
<!DOCTYPE html>
<html><head><meta charset="UTF-8"><title>选择上级节点</title></head>
<body>
<h1>选择上级节点</h1>
<p><a href="${pageContext.request.contextPath}/serviceCategory/getIndex.do">返回服务目录</a></p>
<ul id="nodes"></ul>
<script>
// 选中后回到编辑页，带上 id（若有）与所选 parentId
var id = param('id');
call('/serviceCategory/getServiceCategory.do').then(function (list) {
  document.getElementById('nodes').innerHTML = list.filter(function (s) { return s.id !== id; }).map(function (s) {
    return '<li><a href="' + ctx + '/serviceCategory/openEdit/index.do?' + (id ? 'id=' + encodeURIComponent(id) + '&' : '')
      + 'parentId=' + encodeURIComponent(s.id) + '">' + esc(s.serviceName) + '</a></li>';
  }).join('');
});
</script>
</body></html>
