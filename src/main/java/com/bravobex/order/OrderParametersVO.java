/*
 * The body of an app order request: platform code, item id and an array of OrderParameterVO
 * entries. Getter names keep the snake_case keys, so bean property names come out as
 * platform_code, item_id and order_parameters.
 */
package com.bravobex.order;

/**
 * app 下单的请求体
 */
public class OrderParametersVO {

	private String platform_code;

	private String item_id;

	private OrderParameterVO[] order_parameters;

	public String getPlatform_code() {
		return platform_code;
	}

	public void setPlatform_code(String platform_code) {
		this.platform_code = platform_code;
	}

	public String getItem_id() {
		return item_id;
	}

	public void setItem_id(String item_id) {
		this.item_id = item_id;
	}

	public OrderParameterVO[] getOrder_parameters() {
		return order_parameters;
	}

	public void setOrder_parameters(OrderParameterVO[] order_parameters) {
		this.order_parameters = order_parameters;
	}
}
