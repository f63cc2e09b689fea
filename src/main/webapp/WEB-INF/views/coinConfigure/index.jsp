<%@ include file="/WEB-INF/views/common.jspf" %>
<!DOCTYPE html>
<html><head><meta charset="UTF-8"><title>金币兑换配置</title></head>
<body>
<h1>金币兑换配置</h1>
<p><a href="${pageContext.request.contextPath}/loginInfo/systemIndex/index.do">首页</a>
  | <a href="${pageContext.request.contextPath}/coinConfigure/edit/index.do">新增</a></p>
<table border="1">
  <thead id="head"></thead>
  <tbody id="rows"></tbody>
</table>
<p><button onclick="load(page.pageIndex - 1)">上一页</button>
  <span id="info"></span>
  <button onclick="load(page.pageIndex + 1)">下一页</button></p>
<script>
var cols = [['id','ID'],['configName','名称'],['giveCoin','金币数'],['cash','兑换金额']];
var page = { pageIndex: 0, totalPage: 0 };
document.getElementById('head').innerHTML = '<tr>' + cols.map(function (c) { return '<th>' + c[1] + '</th>'; }).join('') + '<th>操作</th></tr>';
function load(index) {
  if (index < 0 || (index > 0 && index >= page.totalPage)) return;
  call('/coinConfigure/getPage.do', { pageIndex: index, pageSize: 10, proc: {} }).then(function (p) {
    page = p;
    document.getElementById('rows').innerHTML = p.data.map(function (r) {
      return '<tr>' + cols.map(function (c) { return '<td>' + esc(r[c[0]]) + '</td>'; }).join('') + '<td>'
        + '<a href="' + ctx + '/coinConfigure/edit/index.do?id=' + esc(r.id) + '">编辑</a> '
        + '<button onclick="removeRow(\'' + esc(r.id) + '\')">删除</button></td></tr>';
    }).join('');
    document.getElementById('info').textContent = '第 ' + (p.pageIndex + 1) + ' / ' + p.totalPage + ' 页，共 ' + p.total + ' 条';
  });
}
function removeRow(id) {
  if (!confirm('删除该记录？')) return;
  call('/coinConfigure/remove.do', [{ id: id }]).then(function () { load(page.pageIndex); });
}
load(0);
</script>
</body></html>
