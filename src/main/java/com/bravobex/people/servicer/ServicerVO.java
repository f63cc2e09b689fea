/*
 * Transport form of a service worker that mirrors Servicer field by field. toPersist builds the
 * entity including the password, while Jackson output leaves the password out.
 */
package com.bravobex.people.servicer;

import com.bravobex.object.Persistable;

import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * 服务人员值对象（输出时不带密码）
 */
public class ServicerVO implements Persistable {

	private String id;

	private String name;

	private String username;

	/**
	 * Only filled from input, because Servicer.toValue never sets it.
	 */
	private String password;

	private String phoneNumber;

	private String remarks;

	private Boolean isMale;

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

	public String getUsername() {
		return username;
	}

	public void setUsername(String username) {
		this.username = username;
	}

	/**
	 * WRITE_ONLY lets Jackson set the password from incoming JSON but omits it when serializing.
	 */
	@JsonProperty(access = JsonProperty.Access.WRITE_ONLY)
	public String getPassword() {
		return password;
	}

	public void setPassword(String password) {
		this.password = password;
	}

	public String getPhoneNumber() {
		return phoneNumber;
	}

	public void setPhoneNumber(String phoneNumber) {
		this.phoneNumber = phoneNumber;
	}

	public String getRemarks() {
		return remarks;
	}

	public void setRemarks(String remarks) {
		this.remarks = remarks;
	}

	public Boolean getIsMale() {
		return isMale;
	}

	public void setIsMale(Boolean isMale) {
		this.isMale = isMale;
	}

	/**
	 * Declared with the narrower return type Servicer, so callers get the entity without a cast.
	 */
	@Override
	public Servicer toPersist() {
		Servicer servicer = new Servicer(username, password);
		servicer.setId(id);
		servicer.setName(name);
		servicer.setPhoneNumber(phoneNumber);
		servicer.setRemarks(remarks);
		servicer.setIsMale(isMale);
		return servicer;
	}
}
