<%@ include file="/WEB-INF/views/common.jspf" %>
<!DOCTYPE html>
<html><head><meta charset="UTF-8"><title>短信模板</title></head>
<body>
<h1>短信模板</h1>
<p><a href="${pageContext.request.contextPath}/messageTemplate/index.do">返回模板列表</a></p>
<form id="f" onsubmit="return save();">
  <p>类型 <select name="templateType"></select></p>
  <p>内容（FreeMarker，如 您的验证码是${'$'}{verificationCode}）<br><textarea name="content" rows="5" cols="60" required></textarea></p>
  <p><label><input type="checkbox" name="enable"> 启用</label></p>
  <p><button type="submit">保存</button></p>
</form>
<script>
var f = document.getElementById('f');
var id = param('id');
call('/systemDictionary/getDataDictionary/6.do').then(function (types) {
  f.templateType.innerHTML = types.map(function (d) { return '<option value="' + esc(d.id) + '">' + esc(d.id + ' ' + d.keyName) + '</option>'; }).join('');
  if (id) {
    call('/messageTemplate/getEditRow.do', { id: Number(id) }).then(function (t) {
      f.content.value = t.content || '';
      f.enable.checked = t.enable === 1;
      if (t.templateType) f.templateType.value = t.templateType.id;
    });
  }
});
function save() {
  call('/messageTemplate/saveOrUpdate.do', { id: id ? Number(id) : null, content: f.content.value,
    templateType: { id: Number(f.templateType.value) }, enable: f.enable.checked ? 1 : 0 }).then(function () {
    location.href = ctx + '/messageTemplate/index.do';
  });
  return false;
}
</script>
</body></html>
