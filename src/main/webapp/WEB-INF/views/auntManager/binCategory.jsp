<%@ include file="/WEB-INF/views/common.jspf" %>
<!DOCTYPE html>
<html><head><meta charset="UTF-8"><title>绑定服务</title></head>
<body>
<h1>绑定服务</h1>
<p><a href="${pageContext.request.contextPath}/aunt/index.do">返回阿姨列表</a></p>
<div id="items"></div>
<p><button onclick="save()">保存</button> <span id="message"></span></p>
<script>
var auntId = param('auntId');
Promise.all([call('/serviceCategory/getServiceCategory.do'),
             call('/serviceCategory/getDataByAuntId.do', undefined, { auntId: auntId })]).then(function (r) {
  var bound = (r[1] || []).map(function (s) { return typeof s === 'object' ? s.id : s; });
  document.getElementById('items').innerHTML = r[0].map(function (s) {
    return '<label><input type="checkbox" value="' + esc(s.id) + '"' + (bound.indexOf(s.id) >= 0 ? ' checked' : '') + '> '
      + esc(s.serviceName) + '</label><br>';
  }).join('');
});
function save() {
  var rows = [].slice.call(document.querySelectorAll('#items input:checked')).map(function (c) {
    return { auntId: auntId, serviceId: c.value };
  });
  if (!rows.length) rows = [{ auntId: auntId }];
  call('/auntServiceRelation/save.do', rows).then(function (r) { document.getElementById('message').textContent = r; });
}
</script>
</body></html>
