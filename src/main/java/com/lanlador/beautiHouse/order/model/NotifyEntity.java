/*
 * Binds the fields of an asynchronous payment notification by parameter name, so each field name
 * must match the incoming key exactly, underscores included. Every value stays a string, including
 * total_fee and gmt_payment.
 */
package com.lanlador.beautiHouse.order.model;

/**
 * 支付宝异步通知表单（按字段名绑定请求参数，不入库）
 */
public class NotifyEntity {

	// 交易状态
	private String trade_status;
	// 通知校验ID
	private String notify_id;
	// 商户交易号（订单ID或订单ID_优惠券ID）
	private String out_trade_no;
	// 交易类型：在线充值，会员充值，订单支付
	private String body;
	// 交易金额
	private String total_fee;
	// 付款时间
	private String gmt_payment;

	public String getTrade_status() {
		return trade_status;
	}

	public void setTrade_status(String trade_status) {
		this.trade_status = trade_status;
	}

	public String getNotify_id() {
		return notify_id;
	}

	public void setNotify_id(String notify_id) {
		this.notify_id = notify_id;
	}

	public String getOut_trade_no() {
		return out_trade_no;
	}

	public void setOut_trade_no(String out_trade_no) {
		this.out_trade_no = out_trade_no;
	}

	public String getBody() {
		return body;
	}

	public void setBody(String body) {
		this.body = body;
	}

	public String getTotal_fee() {
		return total_fee;
	}

	public void setTotal_fee(String total_fee) {
		this.total_fee = total_fee;
	}

	public String getGmt_payment() {
		return gmt_payment;
	}

	public void setGmt_payment(String gmt_payment) {
		this.gmt_payment = gmt_payment;
	}

	/**
	 * Lists every field for logging; values are concatenated as they are, so an unset field prints
	 * as null.
	 */
	@Override
	public String toString() {
		return "NotifyEntity [trade_status=" + trade_status + ", notify_id=" + notify_id + ", out_trade_no="
				+ out_trade_no + ", body=" + body + ", total_fee=" + total_fee + ", gmt_payment=" + gmt_payment + "]";
	}
}
