/*
 * Immutable pair of phone and code; the code is an Integer, so a leading zero is lost and a code
 * typed as 0123 is held as 123.
 */
package com.lanlador.beautiHouse.vo;

/**
 * 短信验证码登记：手机号与发出的验证码
 */
public class RegisteredUser {

	private String phone;

	private Integer code;

	public RegisteredUser(String phone, Integer code) {
		this.phone = phone;
		this.code = code;
	}

	public String getPhone() {
		return phone;
	}

	public Integer getCode() {
		return code;
	}
}
