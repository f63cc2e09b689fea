<%@ include file="/WEB-INF/views/common.jspf" %>
<!DOCTYPE html>
<html><head><meta charset="UTF-8"><title>金币审核</title></head>
<body>
<h1>金币审核</h1>
<p><a href="${pageContext.request.contextPath}/goldCoin/index.do">返回金币记录</a></p>
<form id="f" onsubmit="return save();">
  <p>审核意见 <input name="audit0pinion" required></p>
  <p><button type="submit">提交审核</button></p>
</form>
<script>
var f = document.getElementById('f');
function save() {
  call('/goldCoin/saveOrUpdata.do', { id: Number(param('id')), audit0pinion: f.audit0pinion.value })
    .then(function () { location.href = ctx + '/goldCoin/index.do'; });
  return false;
}
</script>
</body></html>
