/*
 * Result of the home services call: a status flag, a message and a ServiceItemVo list. Only the
 * status can be read back, because the message and list are write-only here.
 */
package com.android.app.beautyhouse.model;

import java.util.ArrayList;

/**
 * 首页服务返回
 */
public class HomeServiceVo {
	private boolean status;
	private String message;
	private ArrayList<ServiceItemVo> list;

	public boolean isStatus() {
		return status;
	}

	public void setStatus(boolean status) {
		this.status = status;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	public void setList(ArrayList<ServiceItemVo> list) {
		this.list = list;
	}

}
