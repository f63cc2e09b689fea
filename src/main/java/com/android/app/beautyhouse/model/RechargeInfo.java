/*
 * Recharge or spending record with id, sign, member id and amount. The boxed Integer and Double
 * fields stay null when unset, so unboxing them without a check throws NullPointerException.
 */
package com.android.app.beautyhouse.model;

/**
 * 充值/消费记录
 */
public class RechargeInfo implements IBaseModel {
	private static final long serialVersionUID = 1L;
	private String id;
	private Integer sign;
	private String memberId;
	private Double money;

	public String getId() {
		return id;
	}

	public Integer getSign() {
		return sign;
	}

	public void setSign(Integer sign) {
		this.sign = sign;
	}

	public String getMemberId() {
		return memberId;
	}

	public void setMemberId(String memberId) {
		this.memberId = memberId;
	}

	public Double getMoney() {
		return money;
	}

	public void setMoney(Double money) {
		this.money = money;
	}

}
