/*
 * Holds client details entered by customer-service staff; toValue converts them into a CustomerVO.
 */
package com.lanlador.beautiHouse.member.model;

import com.bravobex.object.Persistable;
import com.bravobex.object.Valueable;
import com.bravobex.people.customer.CustomerVO;

/**
 * 客户（客服录单时的客户信息，非持久化）
 */
public class Customer implements Valueable {

	private String id;

	private String name;

	private String phoneNumber;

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

	public String getPhoneNumber() {
		return phoneNumber;
	}

	public void setPhoneNumber(String phoneNumber) {
		this.phoneNumber = phoneNumber;
	}

	/**
	 * Copies the three fields one to one, with phoneNumber going to the VO's phone_number; null
	 * fields stay null in the VO.
	 */
	@Override
	public Persistable toValue() {
		CustomerVO customerVO = new CustomerVO();
		customerVO.setId(id);
		customerVO.setName(name);
		customerVO.setPhone_number(phoneNumber);
		return customerVO;
	}
}
