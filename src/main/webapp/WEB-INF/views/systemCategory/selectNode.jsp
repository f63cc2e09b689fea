<!DOCTYPE html>
<html><head><meta charset="UTF-8"><title>选择菜单</title><%@ include file="/WEB-INF/views/common.jspf" %></head>
<body>
<h1>选择上级菜单</h1>
<ul id="list"></ul>
<script>
call('/systemCategory/getSystemCategory.do').then(function (list) {
  document.getElementById('list').innerHTML = '<li><a href="#" onclick="pick(\'\', \'\'); return false;">（无：顶级菜单）</a></li>'
    + list.map(function (m) {
      return '<li><a href="#" onclick="pick(\'' + esc(m.id) + '\', \'' + esc(m.categoryName) + '\'); return false;">' + esc(m.categoryName) + '</a></li>';
    }).join('');
});
function pick(id, name) { if (window.opener && window.opener.setParent) { window.opener.setParent(id, name); } window.close(); }
</script>
</body></html>
