/*
 * Names the SMS templates by purpose, and each constant carries a fixed integer template code
 * exposed through getCode. The order notifier passes DistributedOrderNotifyTemplete itself to the
 * message template service.
 */
package com.lanlador.communicate.shortmessage;

public enum ShortMessageTempleteType {
	LoginValidateCodeTemplete(116), // 客户登录通知短信
	ScrambleOrderTemplete(117), // 阿姨抢单通知短信
	PaidOrderTemplete(123), // 订单支付成功后通知短信
	DistributeOrderTemplete(128), // 成功派单后通知短信
	DistributedOrderNotifyTemplete(135), // 订单已派发顾客通知短信
	RejectOrderNotifyTemplete(153); // 拒绝订单通知短信
	
	private int code;
	
	private ShortMessageTempleteType(int templeteCode) {
		this.code = templeteCode;
	}
	
	public int getCode() {
		return code;
	}
}
