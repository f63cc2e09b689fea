/*
 * Describes one service order: its category, status, booking window, address, customer, assigned
 * worker and extra requirements such as cleaning kit, consumables, house size and preferred level,
 * age range and sex. Related records appear both as nested objects and as bare id strings, and the
 * class keeps no link between the two. It is a bean with only getters and setters, implementing
 * IBaseModel with a String key.
 */
package com.android.app.beautyhouse.model;

/**
 * 订单
 */
public class OrderInfo implements IBaseModel {

	private static final long serialVersionUID = 1L;

	/**
	 * 订单主键
	 */
	private String id;
	/**
	 * 服务类型
	 */
	private ServiceCategory serviceCategory;
	/**
	 * 订单状态
	 */
	private SystemDictionary orderStatue;
	/**
	 * 备注
	 */
	private String memo;
	/**
	 * 预约服务时间起
	 */
	private String orderDateTimeStart;
	/**
	 * 预约服务时间止
	 */
	private String orderDateTimeEnd;
	/**
	 * 注册用户
	 */
	private RegisteredUser registeredUser;
	/**
	 * 预约地址
	 */
	private ServiceAddress serviceAddress;

	/**
	 * Stored independently of registeredUser; setting one does not update the other, so callers
	 * that fill both must keep them consistent.
	 */
	private String registeredUserId;

	/**
	 * 阿姨id
	 */
	private String auntId;
	/**
	 * 阿姨信息
	 */
	private AuntInfo auntInfo;

	/**
	 * 预约时间
	 */
	private String orderDateTime;

	/**
	 * 结束工作时间
	 */
	private String completeTime;
	/**
	 * 服务结束时间
	 */
	private String serviceDate;
	/**
	 * 自定义数据字典（例如，用于获取额外服务）
	 */
	private SystemDictionary[] dictionarys;
	/**
	 * 订单状态信息
	 */
	private Integer checkOrderInfo;
	/**
	 * 其他需求
	 */
	private String otherNeed;
	/**
	 * 是否需要清洁工具
	 */
	private SystemDictionary cleaningKit;
	/**
	 * 是否需要消耗品
	 */
	private SystemDictionary consumables;

	/**
	 * 房屋面积
	 */
	private Double houseSize;
	/**
	 * 服务人员信息
	 */
	private UserInfo serviceUser;
	
	/**
	 * 小时工级别
	 */
	private String level;
	
	/**
	 * 年龄段
	 */
	private String ageInterval;
	
	/**
	 * 阿姨性别
	 */
	private String sex;
	
	/**
	 * A single String rather than a list or array, so any grouping of several ids inside it is
	 * left to the code that builds and reads it.
	 */
	private String additionalServiceIds;
	
	/**
	 * Nullable Double; unboxing an unset value into a double throws NullPointerException.
	 */
	private Double deductions;
	
	/**
	 * 订单是否已经评价
	 */
	private Boolean isAppraised;
	
	public String getAdditionalServiceIds() {
		return additionalServiceIds;
	}

	public void setAdditionalServiceIds(String additionalServiceIds) {
		this.additionalServiceIds = additionalServiceIds;
	}

	/**
	 * Overrides IBaseModel.getId with a narrower String return type, which Java allows for
	 * overriding methods.
	 */
	@Override
	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public ServiceCategory getServiceCategory() {
		return serviceCategory;
	}

	public void setServiceCategory(ServiceCategory serviceCategory) {
		this.serviceCategory = serviceCategory;
	}

	public SystemDictionary getOrderStatue() {
		return orderStatue;
	}

	public void setOrderStatue(SystemDictionary orderStatue) {
		this.orderStatue = orderStatue;
	}

	public String getMemo() {
		return memo;
	}

	public void setMemo(String memo) {
		this.memo = memo;
	}

	public String getOrderDateTimeStart() {
		return orderDateTimeStart;
	}

	/**
	 * Start and end are Strings, so nothing here parses them or checks that start precedes end.
	 */
	public void setOrderDateTimeStart(String orderDateTimeStart) {
		this.orderDateTimeStart = orderDateTimeStart;
	}

	public String getOrderDateTimeEnd() {
		return orderDateTimeEnd;
	}

	public void setOrderDateTimeEnd(String orderDateTimeEnd) {
		this.orderDateTimeEnd = orderDateTimeEnd;
	}

	public RegisteredUser getRegisteredUser() {
		return registeredUser;
	}

	public void setRegisteredUser(RegisteredUser registeredUser) {
		this.registeredUser = registeredUser;
	}

	public ServiceAddress getServiceAddress() {
		return serviceAddress;
	}

	public void setServiceAddress(ServiceAddress serviceAddress) {
		this.serviceAddress = serviceAddress;
	}

	public String getRegisteredUserId() {
		return registeredUserId;
	}

	public void setRegisteredUserId(String registeredUserId) {
		this.registeredUserId = registeredUserId;
	}

	public String getAuntId() {
		return auntId;
	}

	/**
	 * auntId is likewise independent of auntInfo; neither setter touches the other field.
	 */
	public void setAuntId(String auntId) {
		this.auntId = auntId;
	}

	public AuntInfo getAuntInfo() {
		return auntInfo;
	}

	public void setAuntInfo(AuntInfo auntInfo) {
		this.auntInfo = auntInfo;
	}

	public String getOrderDateTime() {
		return orderDateTime;
	}

	public void setOrderDateTime(String orderDateTime) {
		this.orderDateTime = orderDateTime;
	}

	public String getCompleteTime() {
		return completeTime;
	}

	public void setCompleteTime(String completeTime) {
		this.completeTime = completeTime;
	}

	public String getServiceDate() {
		return serviceDate;
	}

	public void setServiceDate(String serviceDate) {
		this.serviceDate = serviceDate;
	}

	/**
	 * Returns the stored array itself, so changes a caller makes to its elements show up in this
	 * order.
	 */
	public SystemDictionary[] getDictionarys() {
		return dictionarys;
	}

	public void setDictionarys(SystemDictionary[] dictionarys) {
		this.dictionarys = dictionarys;
	}

	/**
	 * An Integer code, unlike orderStatue which is a dictionary object; no mapping between the two
	 * is kept here.
	 */
	public Integer getCheckOrderInfo() {
		return checkOrderInfo;
	}

	public void setCheckOrderInfo(Integer checkOrderInfo) {
		this.checkOrderInfo = checkOrderInfo;
	}

	public String getOtherNeed() {
		return otherNeed;
	}

	public void setOtherNeed(String otherNeed) {
		this.otherNeed = otherNeed;
	}

	public SystemDictionary getCleaningKit() {
		return cleaningKit;
	}

	public void setCleaningKit(SystemDictionary cleaningKit) {
		this.cleaningKit = cleaningKit;
	}

	public SystemDictionary getConsumables() {
		return consumables;
	}

	public void setConsumables(SystemDictionary consumables) {
		this.consumables = consumables;
	}

	/**
	 * Nullable like the other wrapper fields; check for null before using it in arithmetic.
	 */
	public Double getHouseSize() {
		return houseSize;
	}

	public void setHouseSize(Double houseSize) {
		this.houseSize = houseSize;
	}

	public UserInfo getServiceUser() {
		return serviceUser;
	}

	public void setServiceUser(UserInfo serviceUser) {
		this.serviceUser = serviceUser;
	}

	public String getLevel() {
		return level;
	}

	public void setLevel(String level) {
		this.level = level;
	}

	public String getAgeInterval() {
		return ageInterval;
	}

	public void setAgeInterval(String ageInterval) {
		this.ageInterval = ageInterval;
	}

	public String getSex() {
		return sex;
	}

	public void setSex(String sex) {
		this.sex = sex;
	}

	public Double getDeductions() {
		return deductions;
	}

	public void setDeductions(Double deductions) {
		this.deductions = deductions;
	}

	/**
	 * Boolean wrapper with three states: true, false, or null when never set; unboxing null in a
	 * condition throws NullPointerException.
	 */
	public Boolean getIsAppraised() {
		return isAppraised;
	}

	public void setIsAppraised(Boolean isAppraised) {
		this.isAppraised = isAppraised;
	}

	
}
