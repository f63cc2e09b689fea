<%@ include file="/WEB-INF/views/common.jspf" %>
<!DOCTYPE html>
<html><head><meta charset="UTF-8"><title>城市服务项目配置</title></head>
<body>
<h1>城市服务项目配置</h1>
<p><a href="${pageContext.request.contextPath}/regional/index.do">返回区域管理</a></p>
<p>运营城市 <select id="city" onchange="loadItems()"></select></p>
<div id="items"></div>
<p><button onclick="save()">保存</button> <span id="message"></span></p>
<script>
var services = [];
function loadItems() {
  var cityId = document.getElementById('city').value;
  if (!cityId) return;
  call('/serviceCategory/getItemsByCityId.do', undefined, { cityId: cityId }).then(function (mine) {
    var ids = mine.map(function (s) { return s.id; });
    document.getElementById('items').innerHTML = services.map(function (s) {
      return '<label><input type="checkbox" value="' + esc(s.id) + '"' + (ids.indexOf(s.id) >= 0 ? ' checked' : '') + '> '
        + esc(s.serviceName) + '</label><br>';
    }).join('');
  });
}
function save() {
  var cityId = document.getElementById('city').value;
  var links = Array.from(document.querySelectorAll('#items input:checked')).map(function (c) { return { city_id: cityId, item_id: c.value }; });
  call('/cityItemRelationship/save.do', links.length ? links : [{ city_id: cityId }]).then(function (r) {
    document.getElementById('message').textContent = r;
  });
}
Promise.all([call('/regional/getEnableCity.do'), call('/serviceCategory/getAllService.do')]).then(function (r) {
  services = r[1];
  document.getElementById('city').innerHTML = r[0].map(function (g) {
    return '<option value="' + esc(g.id) + '">' + esc(g.regionalName) + '</option>';
  }).join('');
  loadItems();
});
</script>
</body></html>
