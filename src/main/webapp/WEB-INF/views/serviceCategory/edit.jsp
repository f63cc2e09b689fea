<%@ include file="/WEB-INF/views/common.jspf" %>
<!DOCTYPE html>
<html><head><meta charset="UTF-8"><title>服务目录节点</title></head>
<body>
<h1>服务目录节点</h1>
<p><a href="${pageContext.request.contextPath}/serviceCategory/getIndex.do">返回服务目录</a></p>
<form id="f" onsubmit="return save();">
  <p>名称 <input name="serviceName" required></p>
  <p>上级ID <input name="parentId"> <a id="pick" href="#">选择上级</a></p>
  <p>类型 <select name="itemType"></select></p>
  <p>价格 <input name="price" type="number" step="0.01"> 价格说明 <input name="priceDescription"></p>
  <p>节点级别 <input name="nodeLevel" type="number"> 首页主推 <select name="serviceEnable"><option value="">否</option><option value="1">是</option><option value="0">停用</option></select></p>
  <p>小图标 <input name="miniLogoUri"> 图片 <input name="logoUri"></p>
  <p>上传图片 <input type="file" id="file"> <button type="button" onclick="upload()">上传</button> (填入图片)</p>
  <p>介绍(HTML)<br><textarea name="content" rows="6" cols="60"></textarea></p>
  <p><button type="submit">保存</button></p>
</form>
<script>
var f = document.getElementById('f');
var id = param('id');
var node = { isLogicDelete: false };
document.getElementById('pick').href = ctx + '/serviceCategory/openSelectNode/index.do' + (id ? '?id=' + encodeURIComponent(id) : '');
var fields = ['serviceName', 'parentId', 'price', 'priceDescription', 'nodeLevel', 'serviceEnable', 'miniLogoUri', 'logoUri', 'content'];
Promise.all([call('/systemDictionary/getDataDictionary/9.do'), id ? call('/serviceCategory/getAllService.do') : Promise.resolve([])]).then(function (r) {
  f.itemType.innerHTML = r[0].map(function (d) { return '<option value="' + esc(d.id) + '">' + esc(d.keyName) + '</option>'; }).join('');
  node = r[1].filter(function (s) { return s.id === id; })[0] || node;
  fields.forEach(function (k) { f[k].value = node[k] == null ? '' : node[k]; });
  if (node.itemType) f.itemType.value = node.itemType.id;
  if (param('parentId')) f.parentId.value = param('parentId');
});
function upload() {
  var data = new FormData();
  data.append('file', document.getElementById('file').files[0]);
  fetch(ctx + '/serviceCategory/upload.do', { method: 'POST', body: data }).then(function (r) { return r.json(); })
    .then(function (r) { f.logoUri.value = r.filePath; });
}
function save() {
  fields.forEach(function (k) { node[k] = f[k].value === '' ? null : f[k].value; });
  node.itemType = { id: Number(f.itemType.value) };
  delete node.childService;
  call('/serviceCategory/save.do', node).then(function () { location.href = ctx + '/serviceCategory/getIndex.do'; });
  return false;
}
</script>
</body></html>
