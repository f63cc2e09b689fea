/*
 * Result of the service detail call: a readable status flag plus a write-only message and
 * ServiceDetailItem list.
 */
package com.android.app.beautyhouse.model;

import java.util.ArrayList;

/**
 * 下单参数返回
 */
public class ServiceDetailVo {
	private boolean status;
	private String message;
	private ArrayList<ServiceDetailItem> list;

	public boolean isStatus() {
		return status;
	}

	public void setStatus(boolean status) {
		this.status = status;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	public void setList(ArrayList<ServiceDetailItem> list) {
		this.list = list;
	}

}
