<!DOCTYPE html>
<html><head><meta charset="UTF-8"><title>后台管理</title><%@ include file="/WEB-INF/views/common.jspf" %></head>
<body>
<h1>后台管理</h1>
<p>用户：<c:out value="${sessionScope.user.userName}"/>，登录时间：<c:out value="${sessionScope.loginTime}"/>
  <a href="${pageContext.request.contextPath}/loginInfo/logout.do">退出</a></p>
<h2>菜单</h2>
<div id="menu"></div>
<script>
call('/systemCategory/getSystemCategoryByUser.do').then(function (list) {
  var ids = list.map(function (m) { return m.id; });
  // 顶层：无上级，或上级不在该用户的菜单里
  function tree(parentId) {
    var items = list.filter(function (m) { return parentId ? m.parentId === parentId : ids.indexOf(m.parentId) < 0; })
      .sort(function (a, b) { return (a.sortNo || 0) - (b.sortNo || 0); });
    if (!items.length) return '';
    return '<ul>' + items.map(function (m) {
      var label = m.url ? '<a href="' + esc(ctx + m.url) + '">' + esc(m.categoryName) + '</a>' : esc(m.categoryName);
      return '<li>' + label + tree(m.id) + '</li>';
    }).join('') + '</ul>';
  }
  document.getElementById('menu').innerHTML = tree(null);
});
</script>
</body></html>
