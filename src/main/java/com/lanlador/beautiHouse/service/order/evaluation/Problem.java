/*
 * Evaluation question identified only by an Integer id, with the getter IBaseModel needs and a
 * setter.
 */
package com.lanlador.beautiHouse.service.order.evaluation;

import com.lanlador.beautiHouse.base.annotation.NoMapping;
import com.lanlador.beautiHouse.base.model.IBaseModel;

/**
 * 评价问题（id 由 App 传入，见 seed/orders.sql）
 */
public class Problem implements IBaseModel {

	@NoMapping
	private static final long serialVersionUID = 1L;

	private Integer id;

	@Override
	public Integer getId() {
		return id;
	}

	public void setId(Integer id) {
		this.id = id;
	}
}
