<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>重新选择阿姨</title><%@ include file="/WEB-INF/views/common.jspf" %></head>
<body>
<h1>重新选择阿姨</h1>
<table border="1" id="aunts"><thead><tr><th></th><th>阿姨</th><th>电话</th><th>级别</th></tr></thead><tbody></tbody></table>
<button onclick="choose()">确定</button>
<script>
var callback = '<c:out value="${callback}"/>', aunts = [];
call('/order/getEnableAuntList.do').then(function (list) {
  aunts = list;
  document.querySelector('#aunts tbody').innerHTML = list.map(function (a, i) {
    return '<tr><td><input type="radio" name="aunt" value="' + i + '"></td><td>' + a.auntName + '</td><td>' + (a.phone || '')
      + '</td><td>' + (a.level || '') + '</td></tr>';
  }).join('');
});
// 选中的阿姨交给打开本页的页面上名为 callback 的函数
function choose() {
  var c = document.querySelector('input[name=aunt]:checked');
  if (!c) return;
  var opener = window.opener || window.parent;
  if (callback && opener && typeof opener[callback] === 'function') opener[callback](aunts[c.value]);
}
</script>
</body>
</html>
