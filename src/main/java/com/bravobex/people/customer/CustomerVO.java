/*
 * Carries a customer's id, name and phone number; toPersist copies them into a new Customer,
 * mapping phone_number onto its phoneNumber property.
 */
package com.bravobex.people.customer;

import com.lanlador.beautiHouse.member.model.Customer;
import com.bravobex.object.Persistable;
import com.bravobex.object.Valueable;

/**
 * 客户值对象：{id, name, phone_number}
 */
public class CustomerVO implements Persistable {

	private String id;

	private String name;

	/**
	 * The underscored name is kept as the bean property phone_number.
	 */
	private String phone_number;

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

	public String getPhone_number() {
		return phone_number;
	}

	public void setPhone_number(String phone_number) {
		this.phone_number = phone_number;
	}

	@Override
	public Valueable toPersist() {
		Customer customer = new Customer();
		customer.setId(id);
		customer.setName(name);
		customer.setPhoneNumber(phone_number);
		return customer;
	}
}
