<%@ include file="/WEB-INF/views/common.jspf" %>
<!DOCTYPE html>
<html><head><meta charset="UTF-8"><title>短信模板</title></head>
<body>
<h1>短信模板</h1>
<p><a href="${pageContext.request.contextPath}/loginInfo/systemIndex/index.do">首页</a>
  | <a href="${pageContext.request.contextPath}/messageTemplate/add/index.do">新增模板</a></p>
<table border="1">
  <thead><tr><th>ID</th><th>类型</th><th>内容</th><th>启用</th><th>操作</th></tr></thead>
  <tbody id="rows"></tbody>
</table>
<p><button onclick="load(page.pageIndex - 1)">上一页</button>
  <span id="info"></span>
  <button onclick="load(page.pageIndex + 1)">下一页</button></p>
<script>
var page = { pageIndex: 0, totalPage: 0 };
function load(index) {
  if (index < 0 || (index > 0 && index >= page.totalPage)) return;
  call('/messageTemplate/pageList.do', { pageIndex: index, pageSize: 10, proc: {} }).then(function (p) {
    page = p;
    document.getElementById('rows').innerHTML = p.data.map(function (t) {
      var type = t.templateType || {};
      return '<tr><td>' + esc(t.id) + '</td><td>' + esc(type.keyName) + '</td><td>' + esc(t.content) + '</td><td>'
        + (t.enable === 1 ? '是' : '否') + '</td><td>'
        + '<a href="' + ctx + '/messageTemplate/add/index.do?id=' + esc(t.id) + '">编辑</a> '
        + '<button onclick="enable(' + Number(t.id) + ', ' + Number(type.id) + ')">启用</button> '
        + '<button onclick="removeRow(' + Number(t.id) + ')">删除</button></td></tr>';
    }).join('');
    document.getElementById('info').textContent = '第 ' + (p.pageIndex + 1) + ' / ' + p.totalPage + ' 页，共 ' + p.total + ' 条';
  });
}
function enable(id, typeId) {
  call('/messageTemplate/enable.do', { id: id, templateType: { id: typeId } }).then(function () { load(page.pageIndex); });
}
function removeRow(id) {
  if (!confirm('删除该模板？')) return;
  call('/messageTemplate/remove.do', [{ id: id }]).then(function () { load(page.pageIndex); });
}
load(0);
</script>
</body></html>
