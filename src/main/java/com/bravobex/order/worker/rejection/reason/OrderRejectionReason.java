/*
 * A JPA entity for the order_rejection_reason table with a generated id and reason text. toValue
 * turns it into an OrderRejectionReasonValueObject with both fields.
 */
package com.bravobex.order.worker.rejection.reason;

import com.bravobex.object.Persistable;
import com.bravobex.object.Valueable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * 工人拒单原因
 */
@Entity
@Table(name = "order_rejection_reason")
public class OrderRejectionReason implements Valueable {

	/**
	 * Null until the database assigns it on insert.
	 */
	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	@Column(name = "id")
	private Integer id;

	@Column(name = "reason")
	private String reason;

	public Integer getId() {
		return id;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	public String getReason() {
		return reason;
	}

	public void setReason(String reason) {
		this.reason = reason;
	}

	@Override
	public Persistable toValue() {
		// A new value object on each call, so later changes to this entity do not reach it.
		OrderRejectionReasonValueObject valueObject = new OrderRejectionReasonValueObject();
		valueObject.setId(id);
		valueObject.setReason(reason);
		return valueObject;
	}
}
