<%@ include file="/WEB-INF/views/common.jspf" %>
<!DOCTYPE html>
<html><head><meta charset="UTF-8"><title>金币兑换配置</title></head>
<body>
<h1>金币兑换配置</h1>
<p><a href="${pageContext.request.contextPath}/coinConfigure/index.do">返回列表</a></p>
<form id="f" onsubmit="return save();"></form>

<p><button onclick="save()">保存</button> <span id="message"></span></p>
<script>
var fields = [['configName','名称','text'],['giveCoin','金币数','number'],['cash','兑换金额','number']];
var f = document.getElementById('f');
var id = param('id');
f.innerHTML = fields.map(function (c) { return '<p>' + c[1] + ' <input name="' + c[0] + '" type="' + c[2] + '" step="any"></p>'; }).join('');
if (id) {
  call('/coinConfigure/getPage.do', { pageIndex: 0, pageSize: 1, proc: { id: id } }).then(function (p) {
    var r = p.data[0] || {};
    fields.forEach(function (c) { f[c[0]].value = r[c[0]] == null ? '' : r[c[0]]; });
  });
}
function save() {
  var entity = { id: id };
  fields.forEach(function (c) { entity[c[0]] = f[c[0]].value === '' ? null : f[c[0]].value; });
  call('/coinConfigure/saveOrUpdate.do', entity).then(function (r) {
    document.getElementById('message').textContent = r;
    if (['ok', '正在保存'].indexOf(String(r).trim()) >= 0) location.href = ctx + '/coinConfigure/index.do';
  });
  return false;
}

</script>
</body></html>
