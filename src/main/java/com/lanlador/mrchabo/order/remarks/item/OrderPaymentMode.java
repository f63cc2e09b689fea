/*
 * Supported payment modes, each tied to a fixed integer code returned by getCode.
 */
package com.lanlador.mrchabo.order.remarks.item;

/**
 * 订单支付方式
 */
public enum OrderPaymentMode {

	ALIPAY(149), WEIXIN_PAY(150), BALANCE_PAY(151), OFFLINE_PAY(152);

	private int code;

	private OrderPaymentMode(int code) {
		this.code = code;
	}

	public int getCode() {
		return this.code;
	}
}
