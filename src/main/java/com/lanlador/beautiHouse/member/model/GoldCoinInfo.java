/*
 * Holds one gold-coin record for a member: the member, two SystemDictionary classifiers, a coin
 * count, the partyA and partyB strings, a remainder, a trading time and the review outcome. It is
 * a plain bean with no logic. Values arrive only through the constructors or setters and are read
 * back unchanged. Nothing checks ranges, links fields together or fills defaults, so any field may
 * be null.
 */
package com.lanlador.beautiHouse.member.model;

import com.lanlador.beautiHouse.base.annotation.NoMapping;
import com.lanlador.beautiHouse.base.model.IBaseModel;
import com.lanlador.beautiHouse.system.model.SystemDictionary;
import com.lanlador.beautiHouse.system.model.UserInfo;

/**
 * 金币表实体类
 */
public class GoldCoinInfo implements IBaseModel {
	@NoMapping
	private static final long serialVersionUID = 1L;
	/**
	 * Integer key, returned through the IBaseModel getId override; the no-argument constructor
	 * leaves it null.
	 */
	private Integer id;
	private MemberInfo memberId;//用户ID
	private SystemDictionary platformTypeId;//类型：平台消费、购买
	private SystemDictionary tradeType;//类型：平台消费、购买
	/**
	 * number and remainder are both Integer, and this class never computes one from the other.
	 */
	private Integer number;//金币数量
	private String partyA;//金币收付方
	private String partyB;//金币收付方
	private Integer remainder;//余额
	private String memo;//备注
	/**
	 * Kept as text, so no date format is parsed or enforced here.
	 */
	private String tradingDate;//交易时间
	/**
	 * Integer code with no range check in this class.
	 */
	private Integer reviewStatus;//审核状态：审核中，通过，未通过
	private String audit0pinion;//审核意见
	/**
	 * reviewer and reviewerId are separate fields, and setting one does not change the other.
	 */
	private String reviewer;//审核人
	private UserInfo reviewerId;//审核人ID
	
	
	public GoldCoinInfo(){}
	
	/**
	 * Sets only the key and leaves every other field null.
	 */
	public GoldCoinInfo(Integer id){
		this.id=id;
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
	
	public SystemDictionary getTradeType() {
		return tradeType;
	}
	public void setTradeType(SystemDictionary tradeType) {
		this.tradeType = tradeType;
	}

	public Integer getNumber() {
		return number;
	}
	public void setNumber(Integer number) {
		this.number = number;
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

	public String getTradingDate() {
		return tradingDate;
	}
	public void setTradingDate(String tradingDate) {
		this.tradingDate = tradingDate;
	}
	
	public Integer getReviewStatus() {
		return reviewStatus;
	}
	public void setReviewStatus(Integer reviewStatus) {
		this.reviewStatus = reviewStatus;
	}

	public String getAudit0pinion() {
		return audit0pinion;
	}
	public void setAudit0pinion(String audit0pinion) {
		this.audit0pinion = audit0pinion;
	}

	public String getReviewer() {
		return reviewer;
	}
	public void setReviewer(String reviewer) {
		this.reviewer = reviewer;
	}

	public UserInfo getReviewerId() {
		return reviewerId;
	}
	public void setReviewerId(UserInfo reviewerId) {
		this.reviewerId = reviewerId;
	}
	
}
