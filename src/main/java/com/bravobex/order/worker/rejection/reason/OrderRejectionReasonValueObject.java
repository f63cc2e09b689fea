/*
 * The value form of a rejection reason; toPersist builds an OrderRejectionReason with the same id
 * and reason.
 */
package com.bravobex.order.worker.rejection.reason;

import com.bravobex.object.Persistable;
import com.bravobex.object.Valueable;

/**
 * 拒单原因值对象：{id, reason}
 */
public class OrderRejectionReasonValueObject implements Persistable {

	private Integer id;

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
	public Valueable toPersist() {
		OrderRejectionReason orderRejectionReason = new OrderRejectionReason();
		orderRejectionReason.setId(id);
		orderRejectionReason.setReason(reason);
		return orderRejectionReason;
	}
}
