<%@ include file="/WEB-INF/views/common.jspf" %>
<!DOCTYPE html>
<html><head><meta charset="UTF-8"><title>城市与服务项目</title></head>
<body>
<h1>城市与服务项目</h1>
<p><a href="${pageContext.request.contextPath}/regional/city/index.do">按城市勾选服务项目</a></p>
<form onsubmit="load(1); return false;">城市编号 <input id="cityId"> <button type="submit">查询</button></form>
<table border="1"><thead><tr><th>编号</th><th>城市</th><th>服务项目</th></tr></thead><tbody id="rows"></tbody></table>
<p><button onclick="load(page - 1)">上一页</button> <span id="info"></span> <button onclick="load(page + 1)">下一页</button></p>
<h2>设置城市的服务项目</h2>
<form onsubmit="save(); return false;">
  城市编号 <input id="saveCityId"> 服务项目编号（逗号分隔）<input id="itemIds" size="40">
  <button type="submit">保存</button> <span id="message"></span>
</form>
<script>
var page = 1, totalPage = 1;
function load(p) {
  if (p < 1 || (p > 1 && p > totalPage)) return;
  var cityId = document.getElementById('cityId').value;
  call('/cityItemRelationship/getPage.do', { pageIndex: p, pageSize: 10, filter: cityId ? { city_id: cityId } : {} }).then(function (r) {
    page = p; totalPage = r.totalPage;
    document.getElementById('info').textContent = p + ' / ' + r.totalPage + '，共 ' + r.total + ' 条';
    document.getElementById('rows').innerHTML = (r.data || []).map(function (x) {
      return '<tr><td>' + esc(x.id) + '</td><td>' + esc(x.city_id) + ' ' + esc((x.cityEntity || {}).regionalName) + '</td><td>'
        + esc(x.item_id) + ' ' + esc((x.itemEntity || {}).serviceName) + '</td></tr>';
    }).join('');
  });
}
function save() {
  var cityId = document.getElementById('saveCityId').value;
  var links = document.getElementById('itemIds').value.split(',').filter(function (s) { return s.trim(); })
    .map(function (s) { return { city_id: cityId, item_id: s.trim() }; });
  call('/cityItemRelationship/save.do', links.length ? links : [{ city_id: cityId }]).then(function (r) {
    document.getElementById('message').textContent = r;
    load(1);
  });
}
load(1);
</script>
</body></html>
