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

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getToken() {
		return token;
	}

	public void setToken(String token) {
		this.token = token;
	}

	public int getGlod() {
		return glod;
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

	public String getPhone() {
		return phone;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}

}
