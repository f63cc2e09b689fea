<%@ include file="/WEB-INF/views/common.jspf" %>
<!DOCTYPE html>
<html><head><meta charset="UTF-8"><title>公司信息</title></head>
<body>
<h1>公司信息</h1>
<p><a href="${pageContext.request.contextPath}/loginInfo/systemIndex/index.do">首页</a></p>
<form id="f" onsubmit="return save();">
  <input type="hidden" name="id">
  <p>微信 <input name="weixin"></p>
  <p>微博 <input name="weibo"></p>
  <p>主页 <input name="mainPage"></p>
  <p><button type="submit">保存</button> <span id="message"></span></p>
</form>
<script>
var f = document.getElementById('f');
function load() {
  call('/companyInfo/getData.do').then(function (c) {
    c = c || {};
    ['id', 'weixin', 'weibo', 'mainPage'].forEach(function (k) { f[k].value = c[k] == null ? '' : c[k]; });
  });
}
function save() {
  call('/companyInfo/saveOrUpdate.do', { id: f.id.value || null, weixin: f.weixin.value, weibo: f.weibo.value, mainPage: f.mainPage.value })
    .then(function (r) { document.getElementById('message').textContent = r; load(); });
  return false;
}
load();
</script>
</body></html>
