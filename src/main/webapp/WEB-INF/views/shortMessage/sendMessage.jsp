<%@ include file="/WEB-INF/views/common.jspf" %>
<!DOCTYPE html>
<html><head><meta charset="UTF-8"><title>发送短信</title></head>
<body>
<h1>发送短信</h1>
<p><a href="${pageContext.request.contextPath}/shortmessage/record/index.do">短信记录</a></p>
<form onsubmit="send(); return false;">
  <p>手机号码 <input id="mobilePhoneNumber"></p>
  <p>内容<br><textarea id="smsContent" rows="4" cols="50"></textarea></p>
  <p><button type="submit">发送</button> <span id="message"></span></p>
</form>
<script>
function send() {
  call('/shortmessage/send.do', undefined, { mobilePhoneNumber: document.getElementById('mobilePhoneNumber').value,
    smsContent: document.getElementById('smsContent').value }).then(function (r) {
    document.getElementById('message').textContent = r ? (r.status ? '发送成功' : '发送失败') + '：' + (r.info || '') : '发送出错';
  });
}
</script>
</body></html>
