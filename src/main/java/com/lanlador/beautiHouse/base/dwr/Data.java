package com.lanlador.beautiHouse.base.dwr;

/**
 * 需要推送的数据结构
 */
public class Data {
    /**
     * 推送类型(定向推送or广播)
     */
    private EPushType pushType;
    /**
     * 需要传的数据(一般为json字符串)
     */
    private Object source;
    /**
     * 数据类型标识
     */
    private String dataType;
    /**
     * 推送的页面
     */
    @NoSeriaizle
    private String directPage;
    /**
     * 定向推送的用户号
     */
    @NoSeriaizle
    private String userId;

    /**
     * @param pushType
     * @param source
     * @param dataType
     * @param directPage
     * @param userId
     */
    @Deprecated
    public Data(EPushType pushType, Object source, String dataType, String directPage, String userId) {
	// Deprecated; the four-argument constructor leaves pushType unset, and the caller picks the
	// queue through DataPool instead.
	super();
	this.pushType = pushType;
	this.source = source;
	this.dataType = dataType;
	this.directPage = directPage;
	this.userId = userId;
    }

    /**
     * @param pushType
     * @param source
     * @param dataType
     * @param directPage
     */
    @Deprecated
    public Data(EPushType pushType, Object source, String dataType, String directPage) {
	// userId stays null here; DataPush compares it only for direct pushes.
	super();
	this.pushType = pushType;
	this.source = source;
	this.dataType = dataType;
	this.directPage = directPage;
    }

    /**
     * @param jsonStr
     * @param dataFlag
     * @param directPage
     * @param userId
     */
    public Data(String jsonStr, String dataFlag, String directPage, String userId) {
	// pushType stays null, so pass this object to DataPool.addDirectPushData or
	// addBroadcastPushData. The deprecated addData would route it to the direct queue.
	super();
	this.source = jsonStr;
	this.dataType = dataFlag;
	this.directPage = directPage;
	this.userId = userId;
    }

    /**
     * 获取pushType
     * 
     * @return 返回 pushType
     */
    public EPushType getPushType() {
	return pushType;
    }

    /**
     * 设置pushType
     * 
     * @param pushType
     *            设置 pushType
     */
    public void setPushType(EPushType pushType) {
	this.pushType = pushType;
    }

    /**
     * 获取source
     * 
     * @return 返回 source
     */
    public Object getSource() {
	return source;
    }

    /**
     * 设置source
     * 
     * @param source
     *            设置 source
     */
    public void setSource(Object source) {
	this.source = source;
    }

    /**
     * 获取dataType
     * 
     * @return 返回 dataType
     */
    public String getDataType() {
	return dataType;
    }

    /**
     * 设置dataType
     * 
     * @param dataType
     *            设置 dataType
     */
    public void setDataType(String dataType) {
	this.dataType = dataType;
    }

    /**
     * A page path relative to the context path; DataPush adds the context path in front of it.
     */
    public String getDirectPage() {
	return directPage;
    }

    public void setDirectPage(String directPage) {
	this.directPage = directPage;
    }

    /**
     * 获取userId
     * 
     * @return 返回 userId
     */
    public String getUserId() {
	// For direct pushes this is compared with the script session's "userNo" attribute, which
	// DwrService.init sets.
	return userId;
    }

    /**
     * 设置userId
     * 
     * @param userId
     *            设置 userId
     */
    public void setUserId(String userId) {
	this.userId = userId;
    }

    /**
     * Lists every field, including those marked NoSeriaizle.
     */
    @Override
    public String toString() {
	return "Data [pushType=" + pushType + ", source=" + source + ", dataType=" + dataType + ", directPage="
			+ directPage + ", userId=" + userId + "]";
    }
}
