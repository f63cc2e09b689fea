/*
 * Holds the attach values that the WeChat payment callback switches on to pick an accounting
 * action, and the result_code value that marks a successful trade.
 */
package com.lanlador.beautiHouse.service;

/**
 * 外部服务相关常量
 */
public class WebServiceConstant {

	// 外部服务的类型固定字段
	public static final String WEIXIN_SERVICE_TYPE_VIP_RECHARGE = "weixin_vip_recharge"; //vip序卡充值
	public static final String WEIXIN_SERVICE_TYPE_RECHARGE = "weixin_recharge"; //个人线上充值
	public static final String WEIXIN_SERVICE_TYPE_ORDER_PAY = "weixin_order_pay"; //个人订单支付
	
	// 服务执行结果
	public static final String WEIXIN_RESULT_CODE_SUCCESS = "SUCCESS";
}
