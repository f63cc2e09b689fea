<!DOCTYPE html>
<html><head><meta charset="UTF-8"><title>登录</title><%@ include file="/WEB-INF/views/common.jspf" %></head>
<body>
<h1>后台登录</h1>
<form id="loginForm" onsubmit="return login();">
  <p>用户名 <input name="userName" required></p>
  <p>密码 <input name="userPwd" type="password" required></p>
  <p><button type="submit">登录</button> <span id="message"></span></p>
</form>
<script>
function login() {
  var f = document.getElementById('loginForm');
  call('/loginInfo/checkLogin.do', undefined, { userName: f.userName.value, userPwd: f.userPwd.value }).then(function (r) {
    if (r.authority) { location.href = ctx + '/loginInfo/systemIndex/index.do'; }
    else { document.getElementById('message').textContent = r.message; }
  });
  return false;
}
</script>
</body></html>
