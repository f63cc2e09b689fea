/*
 * Dispatch request body mapped to a persistable entity: toPersist copies orderId, auntId and
 * auntPath into a new OrderAunt, so each call gives a separate object.
 */
package com.lanlador.mrchabo.order.aunt;

import com.bravobex.object.Persistable;
import com.bravobex.object.Valueable;

/**
 * 派单时提交的订单与阿姨关系：{orderId, auntId, auntPath}
 */
public class OrderAuntValueObject implements Persistable {

	private String orderId;

	private String auntId;

	private String auntPath;

	public String getOrderId() {
		return orderId;
	}

	public void setOrderId(String orderId) {
		this.orderId = orderId;
	}

	public String getAuntId() {
		return auntId;
	}

	public void setAuntId(String auntId) {
		this.auntId = auntId;
	}

	public String getAuntPath() {
		return auntPath;
	}

	public void setAuntPath(String auntPath) {
		this.auntPath = auntPath;
	}

	@Override
	public Valueable toPersist() {
		OrderAunt orderAunt = new OrderAunt();
		orderAunt.setOrderId(orderId);
		orderAunt.setAuntId(auntId);
		orderAunt.setAuntPath(auntPath);
		// Fields are copied as they are, nulls included; nothing is validated here.
		return orderAunt;
	}
}
