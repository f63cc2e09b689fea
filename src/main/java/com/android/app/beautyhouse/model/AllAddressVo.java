/*
 * Result of an address-list call: a status flag, a message that can be set but not read here, and
 * the AddressData list, which is null until setList runs.
 */
package com.android.app.beautyhouse.model;

import java.util.ArrayList;

/**
 * 地址列表返回
 */
public class AllAddressVo {
	private boolean status;
	private String message;
	private ArrayList<AddressData> list;

	public boolean isStatus() {
		return status;
	}

	public void setStatus(boolean status) {
		this.status = status;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	public ArrayList<AddressData> getList() {
		return list;
	}

	public void setList(ArrayList<AddressData> list) {
		this.list = list;
	}

}
