<!DOCTYPE html>
<html><head><meta charset="UTF-8"><title>用户信息</title><%@ include file="/WEB-INF/views/common.jspf" %></head>
<body>
<h1>用户信息</h1>
<p><a href="${pageContext.request.contextPath}/userInfo/getIndex.do">返回用户列表</a></p>
<form id="f" onsubmit="return save();">
  <p>用户名 <input name="userName" required></p>
  <p>密码 <input name="userPwd" type="password" required></p>
  <p>手机 <input name="phone"></p>
  <p><button type="submit">保存</button> <span id="message"></span></p>
</form>
<script>
var f = document.getElementById('f');
var model = { isLogicDelete: false };
if (param('id')) {
  call('/userInfo/getModel.do', { id: param('id') }).then(function (u) {
    model = u;
    f.userName.value = u.userName || '';
    f.phone.value = u.phone || '';
  });
}
function save() {
  var user = Object.assign({}, model, { userName: f.userName.value, userPwd: f.userPwd.value, phone: f.phone.value || null });
  call('/userInfo/saveOrUpdate.do', user).then(function (r) {
    document.getElementById('message').textContent = r.result === 0 ? r.success : r.failInfo;
  });
  return false;
}
</script>
</body></html>
