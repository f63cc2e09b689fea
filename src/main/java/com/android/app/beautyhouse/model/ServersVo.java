/*
 * A server assigned to an order. parserHuoDListXML fills both id and name, but only id can be read
 * back.
 */
package com.android.app.beautyhouse.model;

/**
 * 订单的服务阿姨
 */
public class ServersVo {
	private String id;
	private String name;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setName(String name) {
		this.name = name;
	}

}
