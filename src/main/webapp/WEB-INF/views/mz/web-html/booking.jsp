<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>预约服务</title></head>
<body>
<h1>预约服务</h1>
<%@ include file="nav.jspf" %>
<h2>服务分类</h2>
<ul><c:forEach items="${allParentServiceList}" var="s"><li><a href="${pageContext.request.contextPath}/mz/getChildrenServiceCate.do?id=${s.id}"><c:out value="${s.serviceName}"/></a></li></c:forEach></ul>
<h2>服务项目</h2>
<ul><c:forEach items="${allServiceList}" var="s"><li><c:out value="${s.serviceName}"/>
  <a href="${pageContext.request.contextPath}/mz/getContentPage.do?id=${s.id}">介绍</a>
  <c:url var="check" value="/mz/getCheck.do"><c:param name="cacheComId" value="${s.id}"/><c:param name="serviceName" value="${s.serviceName}"/></c:url>
  <a href="${check}">预约</a></li></c:forEach></ul>
</body>
</html>
