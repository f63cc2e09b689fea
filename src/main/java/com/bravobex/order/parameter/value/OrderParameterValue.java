/*
 * A JPA entity for the order_parameter_value table: the value one order gave for one parameter.
 * The value is stored as a string whatever the parameter's type.
 */
package com.bravobex.order.parameter.value;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * 订单给出的下单参数值：{orderId, parameterId, value}
 */
@Entity
@Table(name = "order_parameter_value")
public class OrderParameterValue {

	/**
	 * A generated key of its own, so the same order and parameter pair is not made unique here.
	 */
	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	@Column(name = "id")
	private Integer id;

	/**
	 * orderId is a String and parameterId an Integer; both are plain columns, not mapped
	 * relations.
	 */
	@Column(name = "order_id")
	private String orderId;

	@Column(name = "parameter_id")
	private Integer parameterId;

	@Column(name = "value")
	private String value;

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

	public Integer getParameterId() {
		return parameterId;
	}

	public void setParameterId(Integer parameterId) {
		this.parameterId = parameterId;
	}

	public String getValue() {
		return value;
	}

	public void setValue(String value) {
		this.value = value;
	}
}
