/*
 * Carries a coupon's id, amount and closing date-time as a plain value object; the getter
 * getClose_datetime keeps the underscored property name close_datetime.
 */
package com.bravobex.ticket.bean.value;

/**
 * 优惠券值对象：{id, money, close_datetime}（服务端与 app 共用）
 */
public class Ticket {

	private String id;

	private Double money;

	private String close_datetime;

	public Ticket() {
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public Double getMoney() {
		return money;
	}

	public void setMoney(Double money) {
		this.money = money;
	}

	public String getClose_datetime() {
		return close_datetime;
	}

	public void setClose_datetime(String close_datetime) {
		this.close_datetime = close_datetime;
	}
}
