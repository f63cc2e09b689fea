/*
 * Holds one order status change record: which order, where and by which user role it was made, the
 * operator, the time, the status before and after, and a memo. Most facts exist twice, once as a
 * linked object (OrderInfo, SystemDictionary, UserInfo) and once as a raw value (the order number
 * as text, integer codes), and nothing shown here copies one form into the other. operateTimeStart
 * and operateTimeEnd are not stored facts but the two ends of a range on operateTime.
 */
package com.lanlador.beautiHouse.order.model;

import com.lanlador.beautiHouse.base.annotation.DateTimeScope;
import com.lanlador.beautiHouse.base.annotation.NoMapping;
import com.lanlador.beautiHouse.base.enums.ETimeScope;
import com.lanlador.beautiHouse.base.model.IBaseModel;
import com.lanlador.beautiHouse.base.serializer.JsonDateSerializer;
import com.lanlador.beautiHouse.system.model.SystemDictionary;
import com.lanlador.beautiHouse.system.model.UserInfo;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

/**
 * 
 * 订单状态变更类
 */
public class OrderLog implements IBaseModel{

	@NoMapping
	private static final long serialVersionUID = 1L;
	private Integer id;
	/**
	 * Linked order object; despite the name it holds an OrderInfo, while the plain order number is
	 * kept in order.
	 */
	private OrderInfo orderId;

	private SystemDictionary platformTypeId; // 操作处
	private SystemDictionary userTypeId; // 用户角色
	private String userId; // 用户id
	private String operateTime; // 操作日期
	private SystemDictionary previewStatue; // 先前状态
	private SystemDictionary lastStatue; // 最新状态
	private String memo; // 备注

	@DateTimeScope(scope=ETimeScope.START,targetField="operateTime")
	@NoMapping
	private String operateTimeStart; 

	@DateTimeScope(scope=ETimeScope.END,targetField="operateTime")
	@NoMapping
	private String operateTimeEnd; 
	
	/**
	 * Raw counterparts of orderId, platformTypeId, userTypeId, previewStatue and lastStatue, as
	 * text and integer codes; these are the fields the eight-argument constructor fills.
	 */
	private String order; //订单号
	private Integer platformType; //操作处
	private Integer userType; //用户角色
	
	private Integer previStat;//先前状态
	private Integer lastStat;//最新状态
	
	private UserInfo operator;
	
	/**
	 * Builds an entry from raw values only: the first argument goes to order, not orderId, and id,
	 * the OrderInfo, SystemDictionary and UserInfo fields and the range bounds all stay null.
	 */
	public OrderLog(String orderId,Integer platformType,Integer userType,String userId,String operateTime,Integer previStat,Integer lastStat,String memo){
		this.order = orderId;
		this.platformType = platformType;
		this.userType = userType;
		this.userId = userId;
		this.operateTime = operateTime;
		this.previStat = previStat;
		this.lastStat = lastStat;
		this.memo = memo;
	}
	
	/**
	 * Leaves every field null; values are expected through the setters.
	 */
	public OrderLog(){
		
	}
	
	
	
	/**
	 * Sets only the order number; every other field stays null.
	 */
	public OrderLog(String order) {
		this.order = order;
	}

	@Override
	public Integer getId() {
		return id;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	public OrderInfo getOrderId() {
		return orderId;
	}

	public void setOrderId(OrderInfo orderId) {
		this.orderId = orderId;
	}

	public SystemDictionary getPlatformTypeId() {
		return platformTypeId;
	}

	public void setPlatformTypeId(SystemDictionary platformTypeId) {
		this.platformTypeId = platformTypeId;
	}

	public SystemDictionary getUserTypeId() {
		return userTypeId;
	}

	public void setUserTypeId(SystemDictionary userTypeId) {
		this.userTypeId = userTypeId;
	}

	public String getUserId() {
		return userId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	/**
	 * operateTime, operateTimeStart and operateTimeEnd are each written to JSON through
	 * JsonDateSerializer rather than as plain strings.
	 */
	@JsonSerialize(using = JsonDateSerializer.class)
	public String getOperateTime() {
		return operateTime;
	}

	public void setOperateTime(String operateTime) {
		this.operateTime = operateTime;
	}

	public SystemDictionary getPreviewStatue() {
		return previewStatue;
	}

	public void setPreviewStatue(SystemDictionary previewStatue) {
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

	@JsonSerialize(using = JsonDateSerializer.class)
	public String getOperateTimeStart() {
		return operateTimeStart;
	}

	public void setOperateTimeStart(String operateTimeStart) {
		this.operateTimeStart = operateTimeStart;
	}

	@JsonSerialize(using = JsonDateSerializer.class)
	public String getOperateTimeEnd() {
		return operateTimeEnd;
	}

	public void setOperateTimeEnd(String operateTimeEnd) {
		this.operateTimeEnd = operateTimeEnd;
	}

	public String getOrder() {
		return order;
	}

	public void setOrder(String order) {
		this.order = order;
	}

	public Integer getPlatformType() {
		return platformType;
	}

	public void setPlatformType(Integer platformType) {
		this.platformType = platformType;
	}

	public Integer getUserType() {
		return userType;
	}

	public void setUserType(Integer userType) {
		this.userType = userType;
	}

	public Integer getPreviStat() {
		return previStat;
	}

	public void setPreviStat(Integer previStat) {
		this.previStat = previStat;
	}

	public Integer getLastStat() {
		return lastStat;
	}

	public void setLastStat(Integer lastStat) {
		this.lastStat = lastStat;
	}

	public UserInfo getOperator() {
		return operator;
	}

	public void setOperator(UserInfo operator) {
		this.operator = operator;
	}
}
