/*
 * A plain data holder for an accepted order: its numeric id, the assigned aunt's name and work
 * number, and the string order id. It has getters and setters and no logic.
 */
package com.bravobex.customer.service;

/**
 * 已接订单：{id, auntName, auntWorkNumber, orderId}
 */
public class AcceptedOrderVO {

	private Integer id;

	private String auntName;

	private String auntWorkNumber;

	private String orderId;

	public Integer getId() {
		return id;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	public String getAuntName() {
		return auntName;
	}

	public void setAuntName(String auntName) {
		this.auntName = auntName;
	}

	public String getAuntWorkNumber() {
		return auntWorkNumber;
	}

	public void setAuntWorkNumber(String auntWorkNumber) {
		this.auntWorkNumber = auntWorkNumber;
	}

	public String getOrderId() {
		return orderId;
	}

	public void setOrderId(String orderId) {
		this.orderId = orderId;
	}
}
