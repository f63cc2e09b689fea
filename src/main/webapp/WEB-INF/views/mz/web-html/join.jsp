<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>加入我们</title></head>
<body>
<h1>加入我们</h1>
<p><a href="${pageContext.request.contextPath}/mz/index.do">首页</a> | <a href="${pageContext.request.contextPath}/mz/getChildrenServiceCate.do">预约服务</a> | <a href="${pageContext.request.contextPath}/mz/getList.do">会员</a> | <a href="${pageContext.request.contextPath}/mz/getFaq.do">常见问题</a> | <a href="${pageContext.request.contextPath}/mz/getJoin.do">加入我们</a> | <a href="${pageContext.request.contextPath}/mz/Service/downloadApp.do">下载App</a></p>
<p>欢迎有经验的家政服务人员加入，请致电客服报名。</p>
</body>
</html>
