/*
 * Holds one gold-coin ledger entry: a count, the remainder after it, two fee strings, a trading
 * date, the owning user and the review outcome, with platform and trade kind held as dictionary
 * objects. It is a plain bean with paired getters and setters and no logic, so any rule about
 * amounts or review state lives in the callers.
 */
package com.android.app.beautyhouse.model;

/*
 * 金币数据模型
 */
public class GoldCoinInfo implements IBaseModel {

	private static final long serialVersionUID = 1L;
	/**
	 * Integer key, unlike the String keys of the order and address models; getId below narrows
	 * IBaseModel's Serializable return type to it.
	 */
	private Integer id;
	private SystemDictionary platformType; // 平台
	private SystemDictionary tradeType; //帐务类型
	/**
	 * Counts use Integer wrappers rather than int, so a value never set stays null, and reading it
	 * into an int throws NullPointerException.
	 */
	private Integer number; //数量
	/**
	 * Both fee values are Strings, so any arithmetic on them needs parsing by the caller.
	 */
	private String partyA; //系统生成手续费
	private String partyB; //用户填写手续费
	private Integer remainder; //剩余数量
	private String memo; //帐务说明
	private String tradingDate; //交易日期
	private String registeredUserId; //用户注册ID
	private Integer reviewStatus; //审核状态
	private String audit0pinion; //审核意见
	private String reviewer; //审核人
	private Integer sign; //合并推送标识字段
	
	@Override
	public Integer getId() {
		return id;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	public SystemDictionary getPlatformType() {
		return platformType;
	}

	public void setPlatformType(SystemDictionary platformType) {
		this.platformType = platformType;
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

	public String getRegisteredUserId() {
		return registeredUserId;
	}

	public void setRegisteredUserId(String registeredUserId) {
		this.registeredUserId = registeredUserId;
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

	public Integer getSign() {
		return sign;
	}

	public void setSign(Integer sign) {
		this.sign = sign;
	}

	
}
