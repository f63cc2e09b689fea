package com.android.app.beautyhouse.model;

/**
 * 删除地址返回
 */
public class DeleteAddressVo {
	private boolean status;
	private String message;

	public boolean isStatus() {
		return status;
	}

	public void setStatus(boolean status) {
		this.status = status;
	}

	public void setMessage(String message) {
		this.message = message;
	}

}
