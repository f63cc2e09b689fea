/*
 * Plain bean for a member's id, name, login token, phone, glod and cash, with getters and setters
 * only.
 */
package com.bravobex.people.customer.member;

/**
 * 会员：{id, name, token, phone, glod, cash}
 */
public class MemberVO {

	private String id;

	private String name;

	private String token;

	private String phone;

	/**
	 * This is a primitive int, so it reads 0 when never set, unlike the other fields, which stay
	 * null.
	 */
	private int glod;

	/**
	 * Held here as a String, not as a number.
	 */
	private String cash;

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

	public String getPhone() {
		return phone;
	}

	public void setPhone(String phone) {
		this.phone = phone;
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
}
