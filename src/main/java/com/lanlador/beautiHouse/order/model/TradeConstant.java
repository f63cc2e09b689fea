/*
 * Shared string constants: three trade-type labels kept in Chinese, and the trade status code
 * TRADE_SUCCESS.
 */
package com.lanlador.beautiHouse.order.model;

public class TradeConstant {
	
	// 会员充值
	public static final String TRADE_TYPE_VIP_RECHARGE = "会员充值";  
	
	// 订单支付
	public static final String TRADE_TYPE_PAY_ORDER = "订单支付";  
	
	// 在线充值
	public static final String TRADE_TYPE_ONLINE_RECHARGE="在线充值";
	
	public static final String TRADE_STATUS_SUCESS="TRADE_SUCCESS";
}
