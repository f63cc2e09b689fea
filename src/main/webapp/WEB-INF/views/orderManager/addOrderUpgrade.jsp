<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>新建/修改订单</title><%@ include file="/WEB-INF/views/common.jspf" %></head>
<body>
<h1>新建/修改订单</h1>
<p><a href="${pageContext.request.contextPath}/order/index.do">返回订单列表</a></p>
<form id="f" onsubmit="save(); return false;">
  <p>客户姓名 <input name="userName"> 客户电话 <input name="phone"></p>
  <p>区县 <select name="regional"></select> 小区 <input name="cellName"> 详细地址 <input name="detailAddress"></p>
  <p>服务 <select name="service"></select> 服务时间 <input name="serviceDate" placeholder="yyyy-MM-dd HH:mm:ss"></p>
  <p>备注 <input name="memo" size="60"></p>
  <button type="submit">保存</button>
</form>
<p id="result"></p>
<script>
var orderId = param('orderId'), f = document.getElementById('f');
function options(sel, list, name) {
  sel.innerHTML = list.map(function (x) { return '<option value="' + x.id + '">' + x[name] + '</option>'; }).join('');
}
Promise.all([call('/order/getArea.do'), call('/order/getService.do')]).then(function (r) {
  options(f.regional, r[0], 'regionalName');
  options(f.service, r[1], 'serviceName');
  if (orderId) call('/order/getDetail.do?orderId=' + encodeURIComponent(orderId)).then(function (o) {
    var m = o.member || {}, a = o.address || {};
    f.userName.value = m.userName || ''; f.phone.value = m.phone || '';
    if (a.regional) f.regional.value = a.regional.id;
    f.cellName.value = a.cellName || ''; f.detailAddress.value = a.detailAddress || '';
    if (o.serviceId) f.service.value = o.serviceId;
    f.serviceDate.value = o.serviceDate || ''; f.memo.value = o.memo || '';
  });
});
function save() {
  var order = {member: {userName: f.userName.value, phone: f.phone.value},
    address: {regional: {id: f.regional.value}, cellName: f.cellName.value, detailAddress: f.detailAddress.value},
    service: {id: f.service.value}, serviceDate: f.serviceDate.value, memo: f.memo.value};
  if (orderId) order.id = orderId;
  call(orderId ? '/order/update.do' : '/order/addOrder.do', order)
    .then(function (m) { document.getElementById('result').textContent = m.status + ' ' + (m.info || ''); });
}
</script>
</body>
</html>
