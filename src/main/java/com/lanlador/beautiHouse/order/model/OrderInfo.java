/*
 * Holds one order's persisted values and relations alongside filter inputs for the order search,
 * and turns itself into an OrderVO. Most members are plain accessors. toVO copies scalar fields as
 * they are and copies each related object only when it is present, converting it through a method
 * on that object. toValue returns that same OrderVO, so both conversion paths give the same shape.
 * Jackson omits null properties and never writes the worker set.
 */
package com.lanlador.beautiHouse.order.model;

import com.lanlador.beautiHouse.base.annotation.DateTimeScope;
import com.lanlador.beautiHouse.base.annotation.NoMapping;
import com.lanlador.beautiHouse.base.enums.ETimeScope;
import com.lanlador.beautiHouse.base.model.IBaseModel;
import com.lanlador.beautiHouse.base.serializer.JsonDateSerializer;
import com.lanlador.beautiHouse.member.model.MemberInfo;
import com.lanlador.beautiHouse.member.model.ServiceAddress;
import com.lanlador.beautiHouse.objectManager.model.AuntInfo;
import com.lanlador.beautiHouse.objectManager.model.AuntVO;
import com.lanlador.beautiHouse.objectManager.model.ServiceCategory;
import com.lanlador.beautiHouse.system.model.SystemDictionary;
import com.lanlador.beautiHouse.system.model.UserInfo;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;
import com.bravobex.address.Address;
import com.bravobex.object.Persistable;
import com.bravobex.object.Valueable;
import com.bravobex.order.OrderVO;
import com.bravobex.order.src.platform.SrcPlatform;
import com.bravobex.order.worker.bean.business.OrderWorker;
import com.bravobex.util.Convertable;
import com.bravobex.util.TimeUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * An order entity that also carries search-only fields read by OrderInfoDao.getPage, and converts
 * to OrderVO. JsonInclude, JsonIgnoreProperties and JsonIgnore all come from Jackson 2.
 */
@JsonInclude(value = JsonInclude.Include.NON_NULL)
@JsonIgnoreProperties(value = {"orderWorkers"})
public class OrderInfo implements IBaseModel, Convertable<OrderVO>, Valueable{
	
	@NoMapping
	private static final long serialVersionUID = 1L;
	
	// OrderInfoDao.getPage does not read this pair; its creation-time range comes from
	// createStartTime and createCloseTime instead.
	@NoMapping
	@DateTimeScope(scope = ETimeScope.START,targetField = "orderDateTime")
	private String orderDateTimeStart;
	
	@NoMapping
	@DateTimeScope(scope = ETimeScope.END,targetField = "orderDateTime")
	private String orderDateTimeEnd;
	
	// Primary key, returned through IBaseModel's getId, matched by substring in the order search
	// and copied into the VO id.
	private String id;
	private String memberId;
	private String addressId;
	private String serviceId;
	// Creation time text. The order search sorts on it in descending order and bounds it with
	// createStartTime and createCloseTime.
	private String orderDateTime;
	// Free text matched by substring in the search and exposed in the VO as remarks.
	private String memo;
	// Numeric status that the search compares for equality. The VO status comes from the
	// orderStatue dictionary object instead, so the two are set independently.
	private Integer orderStatueId;
	// Service time text, bounded by serviceStartTime and serviceCloseTime in the search and
	// formatted through TimeUtils when copied into the VO.
	private String serviceDate;
	private String completeTime;
	private UserInfo userId;
	// The search reads only this member's phone; toVO turns the member into the VO customer
	// through toCustomerVO.
	private MemberInfo member;
	private ServiceAddress address;
	private ServiceCategory service;
	private SystemDictionary orderStatue;
	private String level;
	private String sex;
	private String ageInterval;
	private Integer beShared;
	private Double deductions;
	private String userid;
	private String aunt; 
	private Boolean isAppraised;
	private Double houseSize;
	private String individualNeeds;
	// These four range bounds are filter inputs, and getPage uses each one as a literal only when
	// it is non-empty.
	private String createCloseTime;
	private String createStartTime;
	private String serviceStartTime;
	private String serviceCloseTime;
	// Holds an aunt object even though the name says Id. A non-null value makes the search join
	// the aunt tables and match on its name, and toVO wraps it as the single entry of the servers
	// list.
	private AuntInfo auntId;
	private String userAgent;
	private Double amount;
	// toVO does not read this set; the VO servers list comes only from auntId.
	private Set<AuntInfo> aunts;
	// The search reads this object's id; paymentModeId is a separate field that neither getPage
	// nor toVO reads.
	private SystemDictionary paymentMode;
	private Integer paymentModeId;
	// Source of the VO address; the address field of type ServiceAddress is not copied by toVO.
	private Address newAddress;
	private Integer newAddressId;
	// Hidden from JSON both here and by the class-level ignore list, yet toVO still converts it
	// into value workers.
	@JsonIgnore
	private Set<OrderWorker> orderWorkers;
	private SrcPlatform srcPlatform;
	// The order search returns only orders where this is true.
	private Boolean isOrdered;
	private Boolean isVisited;
	// These three are copied into the VO unchanged, nulls included.
	private String quotedPrice;
	private String reason;
	private Double paidUpAmount;
	private Double reduceAmount;
	
	public Integer getNewAddressId() {
		return newAddressId;
	}

	public void setNewAddressId(Integer newAddressId) {
		this.newAddressId = newAddressId;
	}
	
	// Sets only scalar columns and leaves every relation null, so toVO on such an instance yields
	// no customer, item, address, status or servers.
	public OrderInfo(String id, String memberId, String addressId, String serviceId, String orderDateTime, String memo,
			Integer orderStatueId, String serviceDate) {
		super();
		this.id = id;
		this.memberId = memberId;
		this.addressId = addressId;
		this.serviceId = serviceId;
		this.orderDateTime = orderDateTime;
		this.memo = memo;
		this.orderStatueId = orderStatueId;
		this.serviceDate = serviceDate;
	}

	// Frameworks that create instances reflectively, such as Jackson when reading JSON, need this
	// no-argument constructor.
	public OrderInfo() {
		super();
	}

	// Example: new OrderInfo("A1").toVO() gives an OrderVO whose id is A1 and whose other copied
	// values are null or unset.
	public OrderInfo(String id) {
		super();
		this.id = id;
	}

	@Override
	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public AuntInfo getAuntId() {
		return auntId;
	}

	public void setAuntId(AuntInfo auntId) {
		this.auntId = auntId;
	}
	
	public SystemDictionary getOrderStatue() {
		return orderStatue;
	}

	public void setOrderStatue(SystemDictionary orderStatue) {
		this.orderStatue = orderStatue;
	}

	// Jackson writes this value through JsonDateSerializer rather than as raw text, and the range
	// and service-date getters below do the same.
	@JsonSerialize(using=JsonDateSerializer.class)
	public String getOrderDateTime() {
		return orderDateTime;
	}

	public void setOrderDateTime(String orderDateTime) {
		this.orderDateTime = orderDateTime;
	}
	
	@JsonSerialize(using=JsonDateSerializer.class)
	public String getOrderDateTimeStart() {
		return orderDateTimeStart;
	}

	public void setOrderDateTimeStart(String orderDateTimeStart) {
		this.orderDateTimeStart = orderDateTimeStart;
	}

	@JsonSerialize(using=JsonDateSerializer.class)
	public String getOrderDateTimeEnd() {
		return orderDateTimeEnd;
	}

	public void setOrderDateTimeEnd(String orderDateTimeEnd) {
		this.orderDateTimeEnd = orderDateTimeEnd;
	}

	public String getMemo() {
		return memo;
	}

	public void setMemo(String memo) {
		this.memo = memo;
	}
	
	public String getCompleteTime() {
		return completeTime;
	}

	public void setCompleteTime(String completeTime) {
		this.completeTime = completeTime;
	}

	@JsonSerialize(using=JsonDateSerializer.class)
	public String getServiceDate() {
		return serviceDate;
	}

	public void setServiceDate(String serviceDate) {
		this.serviceDate = serviceDate;
	}

	public UserInfo getUserId() {
		return userId;
	}

	public void setUserId(UserInfo userId) {
		this.userId = userId;
	}
	
	public MemberInfo getMember() {
		return member;
	}

	public void setMember(MemberInfo member) {
		this.member = member;
	}

	public String getMemberId() {
		return memberId;
	}

	public void setMemberId(String memberId) {
		this.memberId = memberId;
	}

	public ServiceAddress getAddress() {
		return address;
	}

	public void setAddress(ServiceAddress address) {
		this.address = address;
	}

	public String getAddressId() {
		return addressId;
	}

	public void setAddressId(String addressId) {
		this.addressId = addressId;
	}

	public ServiceCategory getService() {
		return service;
	}

	public void setService(ServiceCategory service) {
		this.service = service;
	}

	public String getServiceId() {
		return serviceId;
	}

	public void setServiceId(String serviceId) {
		this.serviceId = serviceId;
	}

	public String getLevel() {
		return level;
	}

	public void setLevel(String level) {
		this.level = level;
	}

	public String getSex() {
		return sex;
	}

	public void setSex(String sex) {
		this.sex = sex;
	}

	public String getAgeInterval() {
		return ageInterval;
	}

	public void setAgeInterval(String ageInterval) {
		this.ageInterval = ageInterval;
	}

	public Integer getBeShared() {
		return beShared;
	}

	public void setBeShared(Integer beShared) {
		this.beShared = beShared;
	}

	public String getUserid() {
		return userid;
	}

	public void setUserid(String userid) {
		this.userid = userid;
	}

	public Integer getOrderStatueId() {
		return orderStatueId;
	}

	public void setOrderStatueId(Integer orderStatueId) {
		this.orderStatueId = orderStatueId;
	}

	public String getAunt() {
		return aunt;
	}

	public void setAunt(String aunt) {
		this.aunt = aunt;
	}
	

	public Boolean getIsAppraised() {
		return isAppraised;
	}

	public void setIsAppraised(Boolean isAppraised) {
		this.isAppraised = isAppraised;
	}
	

	public Double getDeductions() {
		return deductions;
	}

	public void setDeductions(Double deductions) {
		this.deductions = deductions;
	}

	public Double getHouseSize() {
		return houseSize;
	}

	public void setHouseSize(Double houseSize) {
		this.houseSize = houseSize;
	}

	public String getIndividualNeeds() {
		return individualNeeds;
	}

	public void setIndividualNeeds(String individualNeeds) {
		this.individualNeeds = individualNeeds;
	}

	public String getCreateStartTime() {
		return createStartTime;
	}

	public void setCreateStartTime(String createStartTime) {
		this.createStartTime = createStartTime;
	}

	public String getCreateCloseTime() {
		return createCloseTime;
	}

	public void setCreateCloseTime(String createCloseTime) {
		this.createCloseTime = createCloseTime;
	}

	public String getServiceStartTime() {
		return serviceStartTime;
	}

	public void setServiceStartTime(String serviceStartTime) {
		this.serviceStartTime = serviceStartTime;
	}

	public String getServiceCloseTime() {
		return serviceCloseTime;
	}

	public void setServiceCloseTime(String serviceCloseTime) {
		this.serviceCloseTime = serviceCloseTime;
	}

	public String getUserAgent() {
		return userAgent;
	}

	public void setUserAgent(String userAgent) {
		this.userAgent = userAgent;
	}

	public Double getAmount() {
		return amount;
	}

	public void setAmount(Double amount) {
		this.amount = amount;
	}

	public Set<AuntInfo> getAunts() {
		return aunts;
	}

	public void setAunts(Set<AuntInfo> aunts) {
		this.aunts = aunts;
	}

	public SystemDictionary getPaymentMode() {
		return paymentMode;
	}

	public void setPaymentMode(SystemDictionary paymentMode) {
		this.paymentMode = paymentMode;
	}

	public Integer getPaymentModeId() {
		return paymentModeId;
	}

	public void setPaymentModeId(Integer paymentModeId) {
		this.paymentModeId = paymentModeId;
	}
	
	public Address getNewAddress() {
		return newAddress;
	}

	public void setNewAddress(Address newAddress) {
		this.newAddress = newAddress;
	}
	
	public Set<OrderWorker> getOrderWorkers() {
		return orderWorkers;
	}

	public void setOrderWorkers(Set<OrderWorker> orderWorkers) {
		this.orderWorkers = orderWorkers;
	}

	public SrcPlatform getSrcPlatform() {
		return srcPlatform;
	}

	public void setSrcPlatform(SrcPlatform srcPlatform) {
		this.srcPlatform = srcPlatform;
	}
	
	public Boolean getIsOrdered() {
		return isOrdered;
	}

	public void setIsOrdered(Boolean isOrdered) {
		this.isOrdered = isOrdered;
	}

	// Builds a new OrderVO on each call. Example: a memo, a service, a member and a null
	// orderWorkers set give remarks set to the memo, item and customer filled in, and
	// setOrderWorkers never called. An empty worker set gives an empty list instead.
	@Override
	public OrderVO toVO() {
		
		OrderVO orderVO = new OrderVO();
		
		orderVO.setId(id);
		orderVO.setIsVisited(isVisited);
		orderVO.setQuotedPrice(quotedPrice);
		orderVO.setReason(reason);
		orderVO.setRemarks(memo);
		if(newAddress != null)orderVO.setAddress(newAddress.toVO());
		if(service != null)orderVO.setItem(service.toVO());
		// Only a present serviceDate reaches TimeUtils, so a null value is never formatted.
		if(serviceDate != null)orderVO.setService_time(TimeUtils.formatToCurrentStandardFormatterTime(serviceDate));
		if(orderStatue != null)orderVO.setStatus(orderStatue.toVO());
		if(member != null)orderVO.setCustomer(member.toCustomerVO());
		if(srcPlatform != null)orderVO.setSrcPlatform(srcPlatform.toVO());
		// Unlike serviceDate, the creation time is copied without formatting.
		if(orderDateTime != null)orderVO.setOrderDateTime(orderDateTime);
		// Wraps the one aunt in a new list; when auntId is null the VO gets no servers list.
		if(auntId != null){
			List<AuntVO> aunts = new ArrayList<AuntVO>();
			aunts.add(auntId.toVO());
			orderVO.setServers(aunts);
		}
		if(this.orderWorkers != null){
			List<com.bravobex.order.worker.bean.value.OrderWorker> orderWorkerValueObjectList = new ArrayList<com.bravobex.order.worker.bean.value.OrderWorker>();
			for(OrderWorker orderWorker : orderWorkers){
				// Each business worker's toValue result is cast to the value OrderWorker type, so
				// any other returned type throws ClassCastException here.
				orderWorkerValueObjectList.add((com.bravobex.order.worker.bean.value.OrderWorker) orderWorker.toValue());
			}
			orderVO.setOrderWorkers(orderWorkerValueObjectList);
		}
		
		return orderVO;
		
	}

	// Satisfies Valueable by returning the OrderVO that toVO builds; this compiles only because
	// OrderVO is assignable to Persistable.
	@Override
	public Persistable toValue() {
		return this.toVO();
	}

	// isVisited, quotedPrice and reason play no part in the search and reach callers only through
	// these accessors and toVO.
	public Boolean getIsVisited() {
		return isVisited;
	}

	public void setIsVisited(Boolean isVisited) {
		this.isVisited = isVisited;
	}

	public String getQuotedPrice() {
		return quotedPrice;
	}

	public void setQuotedPrice(String quotedPrice) {
		this.quotedPrice = quotedPrice;
	}

	public String getReason() {
		return reason;
	}

	public void setReason(String reason) {
		this.reason = reason;
	}

	// paidUpAmount and reduceAmount are read only through their accessors, since toVO does not
	// copy them.
	public Double getPaidUpAmount() {
		return paidUpAmount;
	}

	public void setPaidUpAmount(Double paidUpAmount) {
		this.paidUpAmount = paidUpAmount;
	}

	public Double getReduceAmount() {
		return reduceAmount;
	}

	public void setReduceAmount(Double reduceAmount) {
		this.reduceAmount = reduceAmount;
	}
	
	
}
