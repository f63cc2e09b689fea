/*
 * A JPA entity for the order_visit_record table: whether the customer was satisfied, and why, for
 * one OrderInfo joined through order_id.
 */
package com.bravobex.order.visit;

import com.lanlador.beautiHouse.order.model.OrderInfo;

import com.fasterxml.jackson.annotation.JsonIgnore;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;

/**
 * 订单回访记录（每单至多一条）
 */
@Entity
@Table(name = "order_visit_record")
public class OrderVisitRecord {

	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	@Column(name = "id")
	private Integer id;

	/**
	 * JsonIgnore keeps the whole OrderInfo out of JSON output; getOrderId below exposes only its
	 * id.
	 */
	@JsonIgnore
	@JoinColumn(name = "order_id")
	@ManyToOne
	private OrderInfo orderInfo;

	/**
	 * A Boolean column, so an unanswered visit can stay null.
	 */
	@Column(name = "is_satisfied")
	private Boolean isSatisfied;

	@Column(name = "reason")
	private String reason;

	public Integer getId() {
		return id;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	public OrderInfo getOrderInfo() {
		return orderInfo;
	}

	public void setOrderInfo(OrderInfo orderInfo) {
		this.orderInfo = orderInfo;
	}

	/**
	 * 回访的订单号
	 */
	public String getOrderId() {
		// Null when no order is attached, instead of throwing.
		return orderInfo == null ? null : orderInfo.getId();
	}

	public Boolean getIsSatisfied() {
		return isSatisfied;
	}

	public void setIsSatisfied(Boolean isSatisfied) {
		this.isSatisfied = isSatisfied;
	}

	public String getReason() {
		return reason;
	}

	public void setReason(String reason) {
		this.reason = reason;
	}
}
