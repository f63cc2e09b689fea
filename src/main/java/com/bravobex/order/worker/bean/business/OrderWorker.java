/*
 * JPA entity for a row of order_aunt_map, linking one order to one aunt along with a path and the
 * aunt's current status on that order. The order_id and aunt_id columns are mapped twice: once as
 * read-only strings and once as ManyToOne associations. As a result, writes to those columns go
 * only through setOrder and setWorker. toValue turns the row into the value-layer OrderWorker.
 */
package com.bravobex.order.worker.bean.business;

import com.lanlador.beautiHouse.objectManager.model.AuntInfo;
import com.lanlador.beautiHouse.objectManager.model.AuntVO;
import com.lanlador.beautiHouse.order.model.OrderInfo;
import com.bravobex.object.Persistable;
import com.bravobex.object.Valueable;
import com.bravobex.order.worker.status.OrderWorkerStatus;
import com.bravobex.order.worker.status.OrderWorkerStatusValue;
import com.bravobex.people.servicer.worker.WorkerValuer;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;

@Entity
@Table(name = "order_aunt_map")
public class OrderWorker implements Valueable {
	public Integer getId() {
		return id;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	public String getPath() {
		return path;
	}

	public void setPath(String path) {
		this.path = path;
	}

	public OrderInfo getOrder() {
		return order;
	}

	public void setOrder(OrderInfo order) {
		this.order = order;
	}

	public AuntInfo getWorker() {
		return worker;
	}

	public void setWorker(AuntInfo worker) {
		this.worker = worker;
	}

	public OrderWorkerStatus getCurrentOrderWorkerStatus() {
		return currentOrderWorkerStatus;
	}

	public void setCurrentOrderWorkerStatus(OrderWorkerStatus currentOrderWorkerStatus) {
		this.currentOrderWorkerStatus = currentOrderWorkerStatus;
	}

	public String getOrderId() {
		return orderId;
	}

	public void setOrderId(String orderId) {
		this.orderId = orderId;
	}

	public String getWorkerId() {
		return workerId;
	}

	public void setWorkerId(String workerId) {
		this.workerId = workerId;
	}

	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	private Integer id;

	@Column(name = "aunt_path")
	private String path;

	/**
	 * Read-only copy of the order_id join column; changing it alters nothing on save, so set the
	 * order instead.
	 */
	@Column(name = "order_id", insertable = false, updatable = false)
	private String orderId;

	/**
	 * Read-only copy of the aunt_id join column; change the worker association to move the row to
	 * another aunt.
	 */
	@Column(name = "aunt_id", insertable = false, updatable = false)
	private String workerId;

	@JoinColumn(name = "order_id")
	@ManyToOne
	private OrderInfo order;

	@JoinColumn(name = "aunt_id")
	@ManyToOne
	private AuntInfo worker;

	/**
	 * Many-to-one, so many mapping rows can point at the same status row through
	 * current_worker_status_id.
	 */
	@JoinColumn(name = "current_worker_status_id")
	@ManyToOne
	private OrderWorkerStatus currentOrderWorkerStatus;

	/**
	 * Builds the value object. The numeric id becomes a string only when set, and the worker is
	 * reduced to a WorkerValuer holding just its id. The status is converted by its own toValue.
	 * The order and both read-only id strings are not copied.
	 */
	@Override
	public Persistable toValue() {
		com.bravobex.order.worker.bean.value.OrderWorker orderWorker = new com.bravobex.order.worker.bean.value.OrderWorker();
		if (id != null) {
			orderWorker.setId(id.toString());
		}
		orderWorker.setPath(path);
		if (worker != null) {
			AuntVO aunt = worker.toVO();
			WorkerValuer workerValuer = new WorkerValuer();
			workerValuer.setId(aunt.getId());
			orderWorker.setWorker(workerValuer);
		}
		if (currentOrderWorkerStatus != null) {
			orderWorker.setCurrentOrderWorkerStatus((OrderWorkerStatusValue) currentOrderWorkerStatus.toValue());
		}
		return orderWorker;
	}

}
