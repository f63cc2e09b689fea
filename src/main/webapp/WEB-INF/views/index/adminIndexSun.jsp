<jsp:forward page="/WEB-INF/views/index/adminIndex.jsp"/>
