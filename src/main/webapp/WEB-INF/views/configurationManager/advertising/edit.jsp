<%@ include file="/WEB-INF/views/common.jspf" %>
<!DOCTYPE html>
<html><head><meta charset="UTF-8"><title>APP广告配置</title></head>
<body>
<h1>APP广告配置</h1>
<p><a href="${pageContext.request.contextPath}/appAdConfig/index.do">返回列表</a></p>
<form id="f" onsubmit="return save();"></form>
<p>上传图片 <input type="file" id="file"> <button onclick="upload()">上传</button></p>
<p><button onclick="save()">保存</button> <span id="message"></span></p>
<script>
var fields = [['title','标题','text'],['configType','配置类型','number'],['imageUrl','图片路径','text'],['adLinkUrl','广告链接','text'],['displayIndex','显示顺序','number'],['isVisible','是否显示(1 显示)','number'],['memo','备注','text']];
var f = document.getElementById('f');
var id = param('id');
f.innerHTML = fields.map(function (c) { return '<p>' + c[1] + ' <input name="' + c[0] + '" type="' + c[2] + '" step="any"></p>'; }).join('');
if (id) {
  call('/appAdConfig/getPage.do', { pageIndex: 0, pageSize: 1, proc: { id: id } }).then(function (p) {
    var r = p.data[0] || {};
    fields.forEach(function (c) { f[c[0]].value = r[c[0]] == null ? '' : r[c[0]]; });
  });
}
function save() {
  var entity = { id: id };
  fields.forEach(function (c) { entity[c[0]] = f[c[0]].value === '' ? null : f[c[0]].value; });
  call('/appAdConfig/saveOrUpdate.do', entity).then(function (r) {
    document.getElementById('message').textContent = r;
    if (['ok', '正在保存'].indexOf(String(r).trim()) >= 0) location.href = ctx + '/appAdConfig/index.do';
  });
  return false;
}
function upload() {
  var data = new FormData();
  data.append('file', document.getElementById('file').files[0]);
  fetch(ctx + '/appAdConfig/upload.do', { method: 'POST', body: data }).then(function (r) { return r.json(); })
    .then(function (r) { f.imageUrl.value = r.filePath; });
}
</script>
</body></html>
