/*
 * Holds one recharge record for a member: the member, SystemDictionary classifiers for platform
 * type, cash type and payment mode, a Double amount, an order reference, partyA and partyB, a
 * remainder, a trading time and addMoney. It is a plain bean. Values come in through the all-field
 * constructor or the setters and come out unchanged through the getters. Nothing computes, checks
 * or links them.
 */
package com.lanlador.beautiHouse.member.model;

import com.lanlador.beautiHouse.base.annotation.NoMapping;
import com.lanlador.beautiHouse.base.model.IBaseModel;
import com.lanlador.beautiHouse.system.model.SystemDictionary;

/**
 * 充值记录信息实体类
 */
public class RechargeInfo implements IBaseModel {
	@NoMapping
	private static final long serialVersionUID = 1L;
	private Integer id;
	private MemberInfo memberId;//用户ID
	private SystemDictionary platformTypeId;//类型：平台消费、充值
	private SystemDictionary cashType;//类型：现金或代金卷
	/**
	 * money and addMoney are Double while remainder is Integer, and this class does no conversion
	 * between them.
	 */
	private Double money;//金额
	private String orderId;//订单凭证
	private String partyA;//收付方
	private String partyB;//收付方
	private Integer remainder;//余额
	private String memo;//备注
	/**
	 * Stored as text with no format check.
	 */
	private String tradingDate;//交易时间
	private SystemDictionary paymode;//类型：微信，支付宝
	
	private Double addMoney;
	
	/**
	 * Leaves every field null, to be filled through setters.
	 */
	public RechargeInfo(){}

	/**
	 * The parameters do not follow field order: tradingDate and paymode come before remainder and
	 * memo. Positional callers must match this order, because tradingDate and memo are both
	 * Strings and would still compile if swapped.
	 */
	public RechargeInfo(Integer id, MemberInfo memberId,
			SystemDictionary platformTypeId, SystemDictionary cashType,
			Double money,String orderId, String partyA, String partyB,
			String tradingDate, SystemDictionary paymode, Integer remainder,
			String memo, Double addMoney) {
		super();
		this.id = id;
		this.memberId = memberId;
		this.platformTypeId = platformTypeId;
		this.cashType = cashType;
		this.money = money;
		this.orderId = orderId;
		this.partyA = partyA;
		this.partyB = partyB;
		this.tradingDate = tradingDate;
		this.paymode = paymode;
		this.remainder = remainder;
		this.memo = memo;
		this.addMoney = addMoney;
	}
	
	
	@Override
	public Integer getId() {
		return id;
	}
	public void setId(Integer id) {
		this.id = id;
	}

	public MemberInfo getMemberId() {
		return memberId;
	}
	public void setMemberId(MemberInfo memberId) {
		this.memberId = memberId;
	}
	
	public SystemDictionary getPlatformTypeId() {
		return platformTypeId;
	}
	public void setPlatformTypeId(SystemDictionary platformTypeId) {
		this.platformTypeId = platformTypeId;
	}

	public SystemDictionary getCashType() {
		return cashType;
	}
	public void setCashType(SystemDictionary cashType) {
		this.cashType = cashType;
	}

	public Double getMoney() {
		return money;
	}
	public void setMoney(Double money) {
		this.money = money;
	}
	
	public String getOrderId() {
		return orderId;
	}
	public void setOrderId(String orderId) {
		this.orderId = orderId;
	}
	public String getPartyA() {
		return partyA;
	}
	public void setPartyA(String partyA) {
		this.partyA = partyA;
	}

	public String getPartyB() {
		return partyB;
	}
	public void setPartyB(String partyB) {
		this.partyB = partyB;
	}

	public Integer getRemainder() {
		return remainder;
	}
	public void setRemainder(Integer remainder) {
		this.remainder = remainder;
	}
	
	public String getMemo() {
		return memo;
	}
	public void setMemo(String memo) {
		this.memo = memo;
	}

	public SystemDictionary getPaymode() {
		return paymode;
	}
	public void setPaymode(SystemDictionary paymode) {
		this.paymode = paymode;
	}

	public String getTradingDate() {
		return tradingDate;
	}
	public void setTradingDate(String tradingDate) {
		this.tradingDate = tradingDate;
	}

	public Double getAddMoney() {
		return addMoney;
	}

	public void setAddMoney(Double addMoney) {
		this.addMoney = addMoney;
	}
	
}
