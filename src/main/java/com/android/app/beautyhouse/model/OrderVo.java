/*
 * Order status as a display name plus an integer code, both freely settable.
 */
package com.android.app.beautyhouse.model;

/**
 * 订单状态
 */
public class OrderVo {
	private String name;
	private int code;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public int getCode() {
		return code;
	}

	public void setCode(int code) {
		this.code = code;
	}

}
