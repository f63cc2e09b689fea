/*
 * Reports whether a login check passed, with a message to show; authority is false until it is
 * set.
 */
package com.lanlador.beautiHouse.base.model;

/**
 * 登录校验结果
 */
public class Result {

	// 是否通过
	private boolean authority;

	// 提示信息
	private String message;

	public boolean isAuthority() {
		return authority;
	}

	public void setAuthority(boolean authority) {
		this.authority = authority;
	}

	public String getMessage() {
		return message;
	}

	public void setMessage(String message) {
		this.message = message;
	}
}
