/*
 * A JPA entity for the order_worker_status table. Its ids are set by hand rather than generated,
 * so the constructors can build a status straight from an id or an OrderWorkerStatusConstants
 * value. toValue copies the id and name into an OrderWorkerStatusValue.
 */
package com.bravobex.order.worker.status;

import com.bravobex.object.Persistable;
import com.bravobex.object.Valueable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * 工单状态（标识 1..7 与 OrderWorkerStatusConstants 一致，不自动生成）
 */
@Entity
@Table(name = "order_worker_status")
public class OrderWorkerStatus implements Valueable {

	/**
	 * No GeneratedValue, so the id must be set before saving.
	 */
	@Id
	@Column(name = "id")
	private Integer id;

	@Column(name = "name")
	private String name;

	public OrderWorkerStatus() {
	}

	public OrderWorkerStatus(Integer id) {
		this.id = id;
	}

	/**
	 * Takes only the constant's id; the name stays null until loaded from the table or set.
	 */
	public OrderWorkerStatus(OrderWorkerStatusConstants orderWorkerStatusConstants) {
		this.id = orderWorkerStatusConstants.getId();
	}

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
	public Persistable toValue() {
		OrderWorkerStatusValue orderWorkerStatusValue = new OrderWorkerStatusValue();
		orderWorkerStatusValue.setId(id);
		orderWorkerStatusValue.setName(name);
		return orderWorkerStatusValue;
	}
}
