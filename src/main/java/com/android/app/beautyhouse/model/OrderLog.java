/*
 * Records one change to an order: which order, the platform, user type and user that made it,
 * when, and the status before and after, plus a description. It is filled either in one step
 * through the full constructor or field by field after the no-argument constructor.
 */
package com.android.app.beautyhouse.model;

/**
 * 订单变更日志
 */
public class OrderLog implements IBaseModel {

	private static final long serialVersionUID = 1L;

	private Integer id;
	private String orderId;
	private Integer platformTypeId; // 来源的平台 
	private Integer userTypeId; // 具体的用户
	private String userId;
	private String operateTime; // 操作时间
	/**
	 * The previous status is a bare Integer while the new one is a dictionary object, so the two
	 * are stored in different forms and cannot be compared directly here.
	 */
	private Integer previewStatue; // 原订单状态
	private SystemDictionary lastStatue; // 新订单状态
	private String memo; // 描述


	/**
	 * Assigns every field except id, which stays null until setId is called.
	 */
	public OrderLog(String orderId, Integer platformTypeId,
			Integer userTypeId, String userId, String operateTime,
			Integer previewStatue, SystemDictionary lastStatue, String memo) {
		super();
		this.orderId = orderId;
		this.platformTypeId = platformTypeId;
		this.userTypeId = userTypeId;
		this.userId = userId;
		this.operateTime = operateTime;
		this.previewStatue = previewStatue;
		this.lastStatue = lastStatue;
		this.memo = memo;
	}

	/**
	 * Leaves all fields null.
	 */
	public OrderLog() {
		super();
	}

	@Override
	public Integer getId() {
		return id;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	public String getOrderId() {
		return orderId;
	}

	public void setOrderId(String orderId) {
		this.orderId = orderId;
	}

	public Integer getPlatformTypeId() {
		return platformTypeId;
	}

	public void setPlatformTypeId(Integer platformTypeId) {
		this.platformTypeId = platformTypeId;
	}

	public Integer getUserTypeId() {
		return userTypeId;
	}

	public void setUserTypeId(Integer userTypeId) {
		this.userTypeId = userTypeId;
	}

	public String getUserId() {
		return userId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public String getOperateTime() {
		return operateTime;
	}

	public void setOperateTime(String operateTime) {
		this.operateTime = operateTime;
	}

	public Integer getPreviewStatue() {
		return previewStatue;
	}

	public void setPreviewStatue(Integer previewStatue) {
		this.previewStatue = previewStatue;
	}

	public SystemDictionary getLastStatue() {
		return lastStatue;
	}

	public void setLastStatue(SystemDictionary lastStatue) {
		this.lastStatue = lastStatue;
	}

	public String getMemo() {
		return memo;
	}

	public void setMemo(String memo) {
		this.memo = memo;
	}

}
