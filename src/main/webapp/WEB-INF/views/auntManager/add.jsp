<%@ include file="/WEB-INF/views/common.jspf" %>
<!DOCTYPE html>
<html><head><meta charset="UTF-8"><title>阿姨信息</title></head>
<body>
<h1>阿姨信息</h1>
<p><a href="${pageContext.request.contextPath}/aunt/index.do">返回阿姨列表</a></p>
<form id="f" onsubmit="return save();">
  <p>姓名 <input name="auntName" required></p>
  <p>性别 <select name="sex"><option>女</option><option>男</option></select></p>
  <p>等级 <input name="level"></p>
  <p>生日 <input name="birthday" type="date"></p>
  <p>手机 <input name="phone" required></p>
  <p>微信号 <input name="weChartId"></p>
  <p>启用 <input name="isEnabled" type="checkbox" checked> 关注 <input name="isAttention" type="checkbox"></p>
  <p>当前状态 <select name="currentState"><option value="">未设置</option><option value="147">空闲</option><option value="146">忙碌</option></select></p>
  <p>备注 <input name="memo"></p>
  <p><button type="submit">保存</button> <span id="message"></span></p>
</form>
<script>
var f = document.getElementById('f');
var model = { isLogicDelete: false };
var fields = ['auntName', 'sex', 'level', 'birthday', 'phone', 'weChartId', 'memo'];
if (param('id')) {
  call('/aunt/getDetail.do', { id: param('id') }).then(function (a) {
    model = a;
    fields.forEach(function (k) { f[k].value = a[k] || ''; });
    f.isEnabled.checked = !!a.isEnabled;
    f.isAttention.checked = !!a.isAttention;
    f.currentState.value = a.currentState ? a.currentState.id : '';
  });
}
function save() {
  var aunt = Object.assign({}, model, { isEnabled: f.isEnabled.checked, isAttention: f.isAttention.checked });
  fields.forEach(function (k) { aunt[k] = f[k].value || null; });
  aunt.currentState = f.currentState.value ? { id: Number(f.currentState.value) } : null;
  call('/aunt/save.do', aunt).then(function () { location.href = ctx + '/aunt/index.do'; });
  return false;
}
</script>
</body></html>
