/*
 * Carries a work-order status id and name; toPersist builds an OrderWorkerStatus from them,
 * passing the id to its constructor and setting the name afterwards.
 */
package com.bravobex.order.worker.status;

import com.bravobex.object.Persistable;
import com.bravobex.object.Valueable;

/**
 * 工单状态值对象：{id, name}
 */
public class OrderWorkerStatusValue implements Persistable {

	private Integer id;

	private String name;

	public Integer getId() {
		return id;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	@Override
	public Valueable toPersist() {
		OrderWorkerStatus orderWorkerStatus = new OrderWorkerStatus(id);
		orderWorkerStatus.setName(name);
		return orderWorkerStatus;
	}
}
