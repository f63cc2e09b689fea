/*
 * Model of one order-to-aunt assignment, holding the order and aunt ids, an aunt path and the
 * linked OrderInfo. The current worker status is held twice: as an OrderWorkerStatus object and as
 * a bare id. Two setters fill the object, one taking it directly and one building it from an
 * OrderWorkerStatusConstants value. OrderAuntServicer sets the status id on save and reads
 * getOrder when listing an aunt's orders.
 */
package com.lanlador.mrchabo.order.aunt;

import com.lanlador.beautiHouse.base.model.IBaseModel;
import com.lanlador.beautiHouse.order.model.OrderInfo;
import com.bravobex.object.Persistable;
import com.bravobex.object.Valueable;
import com.bravobex.order.worker.status.OrderWorkerStatus;
import com.bravobex.order.worker.status.OrderWorkerStatusConstants;

/**
 * 订单与阿姨关系 业务基础类.
 */
public class OrderAunt implements IBaseModel, Valueable {

	private static final long serialVersionUID = 1L;

	private Integer id; // ID
	private String orderId; // 订单ID
	private String auntId; // 阿姨ID
	private String auntPath;
	private OrderInfo order; // 订单
	/**
	 * The status object and the status id are independent fields; setting either one leaves the
	 * other unchanged.
	 */
	private OrderWorkerStatus currentWorkerStatus; // 当前工单状态
	private Integer currentWorkerStatusId; // 当前工单状态ID

	public Integer getId() {
		return id;
	}

	public void setId(Integer id) {
		this.id = id;
	}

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

	public OrderInfo getOrder() {
		return order;
	}

	public void setOrder(OrderInfo order) {
		this.order = order;
	}

	public OrderWorkerStatus getCurrentWorkerStatus() {
		return currentWorkerStatus;
	}

	public void setCurrentWorkerStatus(OrderWorkerStatus currentWorkerStatus) {
		this.currentWorkerStatus = currentWorkerStatus;
	}

	@com.fasterxml.jackson.annotation.JsonIgnore
	public void setCurrentWorkerStatus(OrderWorkerStatusConstants currentWorkerStatus) {
		// The constant's id is wrapped in a fresh OrderWorkerStatus with no other fields set; a
		// null argument throws NullPointerException.
		OrderWorkerStatus orderWorkerStatus = new OrderWorkerStatus();
		orderWorkerStatus.setId(currentWorkerStatus.getId());
		this.currentWorkerStatus = orderWorkerStatus;
	}

	public Integer getCurrentWorkerStatusId() {
		return currentWorkerStatusId;
	}

	public void setCurrentWorkerStatusId(Integer currentWorkerStatusId) {
		this.currentWorkerStatusId = currentWorkerStatusId;
	}

	@Override
	public Persistable toValue() {
		return null;
	}
}
