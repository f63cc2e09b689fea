/*
 * Member details with id, name, token, glod count, cash and phone. Only cash has a getter. It is
 * text, so any arithmetic needs a parse first, such as StringUtils.StringTodouble.
 */
package com.android.app.beautyhouse.model;

/**
 * 会员详情
 */
public class UserDetailsVo {
	private String id;
	private String name;
	private String token;
	private int glod;
	private String cash;
	private String phone;

	public void setId(String id) {
		this.id = id;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setToken(String token) {
		this.token = token;
	}

	public void setGlod(int glod) {
		this.glod = glod;
	}

	public String getCash() {
		return cash;
	}

	public void setCash(String cash) {
		this.cash = cash;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}

}
