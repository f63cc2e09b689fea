/*
 * Result of adding an address: a status flag, a write-only message, and the AddressData returned
 * as data, which is null until set.
 */
package com.android.app.beautyhouse.model;

/**
 * 添加地址返回
 */
public class PostAddreReturn {
	private boolean status;
	private String message;
	private AddressData data;

	public boolean isStatus() {
		return status;
	}

	public void setStatus(boolean status) {
		this.status = status;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	public AddressData getData() {
		return data;
	}

	public void setData(AddressData data) {
		this.data = data;
	}

}
