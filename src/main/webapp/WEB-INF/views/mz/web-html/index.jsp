<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>美家家政</title></head>
<body>
<h1>美家家政</h1>
<%@ include file="nav.jspf" %>
<p>上门保洁、保姆、月嫂等家政服务，在线预约。</p>
<p><a href="${pageContext.request.contextPath}/mz/getChildrenServiceCate.do">立即预约</a> | <a href="${pageContext.request.contextPath}/mz/getHtml.do">成为会员</a></p>
</body>
</html>
