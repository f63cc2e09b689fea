package com.bravobex.order;

/**
 * 下单参数：{id, value}（id：1 服务时间，2 地址，3 备注，4 面积，5 设备）
 */
public class OrderParameterVO {

	private String id;

	private Object value;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public Object getValue() {
		return value;
	}

	public void setValue(Object value) {
		this.value = value;
	}
}
