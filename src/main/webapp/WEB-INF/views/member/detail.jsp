<%@ include file="/WEB-INF/views/common.jspf" %>
<!DOCTYPE html>
<html><head><meta charset="UTF-8"><title>会员信息</title></head>
<body>
<h1>会员信息</h1>
<p><a href="${pageContext.request.contextPath}/member/index.do">返回会员列表</a></p>
<p id="detail"></p>
<form id="f" onsubmit="return save();">
  <p>姓名 <input name="userName"></p>
  <p>手机 <input name="phone" required></p>
  <p>性别 <select name="sex"><option></option><option>女</option><option>男</option></select></p>
  <p>生日 <input name="birthday" type="date"></p>
  <p>备注 <input name="memo"></p>
  <p><button type="submit">保存</button> <span id="message"></span></p>
</form>
<script>
var f = document.getElementById('f');
var fields = ['userName', 'phone', 'sex', 'birthday', 'memo'];
if (param('id')) {
  // /member/save.do always stores a new member (new id), so an existing member is shown read-only
  f.querySelector('button').style.display = 'none';
  call('/member/getPageList.do', { pageIndex: 0, pageSize: 1, proc: { id: param('id') } }).then(function (p) {
    var m = p.data[0];
    if (!m) return;
    fields.forEach(function (k) { f[k].value = m[k] || ''; });
    document.getElementById('detail').textContent = 'ID ' + m.id + '，余额 ' + (m.cash || 0) + '，金币 ' + (m.glodCoins || 0)
      + '，VIP ' + (m.isVIP ? '是' : '否') + '，推荐人 ' + (m.recommenderId || '');
  });
}
function save() {
  var m = {};
  fields.forEach(function (k) { m[k] = f[k].value || null; });
  call('/member/save.do', m).then(function () { location.href = ctx + '/member/index.do'; });
  return false;
}
</script>
</body></html>
