<%@ include file="/WEB-INF/views/common.jspf" %>
<!DOCTYPE html>
<html><head><meta charset="UTF-8"><title>回访记录</title></head>
<body>
<h1>回访记录：订单 <c:out value="${orderId}"/></h1>
<p><a href="${pageContext.request.contextPath}/order/visit/index.do">返回订单回访</a></p>
<form onsubmit="save(); return false;">
  <input type="hidden" id="id">
  <p><label><input type="checkbox" id="isSatisfied"> 客户满意</label></p>
  <p>原因<br><textarea id="reason" rows="4" cols="50"></textarea></p>
  <p><button type="submit">保存</button> <span id="message"></span></p>
</form>
<script>
var orderId = '<c:out value="${orderId}"/>', action = '<c:out value="${action}"/>';
function save() {
  var form = { orderId: orderId, isSatisfied: document.getElementById('isSatisfied').checked ? 'true' : 'false',
    reason: document.getElementById('reason').value };
  var id = document.getElementById('id').value;
  if (id) form.id = id;
  call(id ? '/order/visit/record/edit.do' : '/order/visit/record/save.do', undefined, form).then(function (r) {
    document.getElementById('message').textContent = r.message;
    if (r.data && r.data.id) document.getElementById('id').value = r.data.id;
  });
}
if (action == 'edit') {
  call('/order/visit/record/getRecord.do', undefined, { orderId: orderId }).then(function (r) {
    if (!r.status) { document.getElementById('message').textContent = r.message; return; }
    document.getElementById('id').value = r.data.id;
    document.getElementById('isSatisfied').checked = r.data.isSatisfied;
    document.getElementById('reason').value = r.data.reason || '';
  });
}
</script>
</body></html>
