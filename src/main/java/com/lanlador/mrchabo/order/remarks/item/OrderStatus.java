/*
 * Order states, each tied to a fixed integer code returned by getCode.
 */
package com.lanlador.mrchabo.order.remarks.item;

/**
 * 订单状态
 */
public enum OrderStatus {

	CREATED(32), ALLOCATED(33), PAID_UP(34), EVALUATED(35), CANCELED(78);

	private int code;

	private OrderStatus(int code) {
		this.code = code;
	}

	public int getCode() {
		return this.code;
	}
}
