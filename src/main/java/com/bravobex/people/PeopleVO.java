/*
 * Plain bean for a person's name and phone number; the underscored property name phone_number is
 * kept in its accessors.
 */
package com.bravobex.people;

/**
 * 人员：{name, phone_number}
 */
public class PeopleVO {

	private String name;

	private String phone_number;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getPhone_number() {
		return phone_number;
	}

	public void setPhone_number(String phone_number) {
		this.phone_number = phone_number;
	}
}
