<!DOCTYPE html>
<html><head><meta charset="UTF-8"><title>修改密码</title><%@ include file="/WEB-INF/views/common.jspf" %></head>
<body>
<h1>修改密码</h1>
<p><a href="${pageContext.request.contextPath}/loginInfo/systemIndex/index.do">首页</a></p>
<form id="f" onsubmit="return save();">
  <p>当前密码 <input name="oldPwd" type="password" required></p>
  <p>新密码 <input name="pwd" type="password" required></p>
  <p><button type="submit">保存</button> <span id="message"></span></p>
</form>
<script>
function save() {
  var f = document.getElementById('f');
  call('/userInfo/modifyUserPassword.do', undefined, { oldPwd: f.oldPwd.value, pwd: f.pwd.value }).then(function (r) {
    document.getElementById('message').textContent = r.status === 'success' ? '密码已修改' : r.info;
  });
  return false;
}
</script>
</body></html>
