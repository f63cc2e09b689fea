<%@ include file="/WEB-INF/views/common.jspf" %>
<!DOCTYPE html>
<html><head><meta charset="UTF-8"><title>未成功订单</title></head>
<body>
<h1>未成功订单</h1>
<form onsubmit="load(); return false;">客户电话 <input id="customerPhone"> <button type="submit">查询</button></form>
<table border="1"><thead><tr><th>订单号</th><th>客户</th><th>电话</th><th>服务</th><th>服务时间</th><th>地址</th><th>来源</th><th>备注</th><th></th></tr></thead>
<tbody id="rows"></tbody></table>

<h2 id="formTitle">客服录入订单</h2>
<form id="order" onsubmit="save(); return false;">
  <input type="hidden" name="id"><input type="hidden" name="customerId">
  <p>客户电话 <input name="phone"> <button type="button" onclick="findCustomer()">查找客户</button>
     客户姓名 <input name="customerName"></p>
  <p>已有地址 <select name="addressId" onchange="document.getElementById('newAddress').hidden = !!this.value"><option value="">新地址</option></select></p>
  <p id="newAddress">地址名称 <input name="addressName"> 详细地址 <input name="detail"> 经度 <input name="longitude" size="8"> 纬度 <input name="latitude" size="8"></p>
  <p>服务项目 <select name="itemId"></select> 服务时间 <input name="serviceTime" placeholder="yyyy-MM-dd HH:mm:ss"> 来源平台 <select name="srcPlatformId"></select></p>
  <p>备注 <input name="remarks" size="60"></p>
  <p><button type="submit">保存</button> <button type="button" onclick="edit(null)">新建</button> <span id="message"></span></p>
</form>
<script>
var orders = [], f = document.getElementById('order');
function get(url) { return fetch(ctx + url).then(function (r) { return r.json(); }); }
function options(select, list, value, text) {
  f[select].insertAdjacentHTML('beforeend', list.map(function (x) { return '<option value="' + esc(x[value]) + '">' + esc(x[text]) + '</option>'; }).join(''));
}
function load() {
  call('/order/unsuccessful/getPage.do', undefined, { curPage: 1, customerPhone: document.getElementById('customerPhone').value }).then(function (pager) {
    orders = pager.data;
    document.getElementById('rows').innerHTML = orders.map(function (o, i) {
      var c = o.customer || {}, a = o.address || {};
      return '<tr><td>' + esc(o.id) + '</td><td>' + esc(c.name) + '</td><td>' + esc(c.phone_number) + '</td><td>' + esc((o.item || {}).name)
        + '</td><td>' + esc(o.service_time) + '</td><td>' + esc((a.name || '') + ' ' + (a.detail || '')) + '</td><td>'
        + esc((o.srcPlatform || {}).name) + '</td><td>' + esc(o.remarks) + '</td><td><button onclick="edit(' + i + ')">修改</button></td></tr>';
    }).join('');
  });
}
function findCustomer() {
  get('/people/member.do?phone_number=' + encodeURIComponent(f.phone.value)).then(function (members) {
    if (!members.length) { document.getElementById('message').textContent = '新客户'; return; }
    f.customerId.value = members[0].id; f.customerName.value = members[0].name || '';
    return get('/people/address.do?people_id=' + encodeURIComponent(members[0].id)).then(function (list) {
      f.addressId.length = 1;
      options('addressId', list.map(function (a) { return { id: a.id, text: a.name + ' ' + a.detail }; }), 'id', 'text');
    });
  });
}
function edit(i) {
  var o = i == null ? {} : orders[i], c = o.customer || {}, a = o.address || {};
  f.reset(); f.id.value = o.id || ''; f.customerId.value = c.id || ''; f.phone.value = c.phone_number || '';
  f.customerName.value = c.name || ''; f.addressName.value = a.name || ''; f.detail.value = a.detail || '';
  f.longitude.value = a.longitude == null ? '' : a.longitude; f.latitude.value = a.latitude == null ? '' : a.latitude;
  f.itemId.value = (o.item || {}).id || f.itemId.value; f.serviceTime.value = o.service_time || '';
  if (o.srcPlatform) f.srcPlatformId.value = o.srcPlatform.id;
  f.remarks.value = o.remarks || '';
  document.getElementById('formTitle').textContent = o.id ? '修改订单 ' + o.id : '客服录入订单';
}
function save() {
  var order = { id: f.id.value || null, customer: { id: f.customerId.value || null, name: f.customerName.value, phone_number: f.phone.value },
    address: f.addressId.value ? { id: f.addressId.value } : { name: f.addressName.value, detail: f.detail.value,
      longitude: f.longitude.value || null, latitude: f.latitude.value || null },
    item: { id: f.itemId.value }, service_time: f.serviceTime.value, srcPlatform: { id: f.srcPlatformId.value }, remarks: f.remarks.value };
  call(order.id ? '/order/updateOrder.do' : '/order/create.do', order).then(function (r) {
    document.getElementById('message').textContent = r.message || r;
    load();
  });
}
get('/srcPlatform/list.do').then(function (list) { options('srcPlatformId', list, 'id', 'name'); });
call('/serviceCategory/getAllService.do').then(function (list) { options('itemId', list, 'id', 'serviceName'); });
load();
</script>
</body></html>
