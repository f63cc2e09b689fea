<%@ include file="/WEB-INF/views/common.jspf" %>
<!DOCTYPE html>
<html><head><meta charset="UTF-8"><title>下载配置</title></head>
<body>
<h1>下载配置</h1>
<p><a href="${pageContext.request.contextPath}/loginInfo/systemIndex/index.do">首页</a></p>
<table border="1">
  <thead><tr><th>ID</th><th>文件</th><th>版本</th><th>备注</th></tr></thead>
  <tbody id="rows"></tbody>
</table>
<h2>上传安装包</h2>
<p>文件 <input type="file" id="file"> 版本 <input id="version"> 备注 <input id="memo"> <button onclick="upload()">上传并保存</button> <span id="message"></span></p>
<script>
function load() {
  call('/configureUpload/getList.do').then(function (list) {
    document.getElementById('rows').innerHTML = list.map(function (r) {
      return '<tr><td>' + esc(r.id) + '</td><td><a href="' + esc(ctx + '/' + r.filePath) + '">' + esc(r.filePath) + '</a></td><td>'
        + esc(r.version) + '</td><td>' + esc(r.memo) + '</td></tr>';
    }).join('');
  });
}
function upload() {
  var data = new FormData();
  data.append('file', document.getElementById('file').files[0]);
  fetch(ctx + '/configureUpload/uploadApk.do', { method: 'POST', body: data }).then(function (r) { return r.json(); }).then(function (r) {
    return call('/configureUpload/saveFile.do', { filePath: r.filePath, version: document.getElementById('version').value,
      memo: document.getElementById('memo').value });
  }).then(function (r) { document.getElementById('message').textContent = r; load(); });
}
load();
</script>
</body></html>
