/*
 * Coordinate model holding only an Integer id, exposed through the IBaseModel getter and a setter.
 */
package com.lanlador.beautiHouse.service.coordinate;

import com.lanlador.beautiHouse.base.annotation.NoMapping;
import com.lanlador.beautiHouse.base.model.IBaseModel;

/**
 * 坐标信息
 */
public class CoordinateInfo implements IBaseModel {

	@NoMapping
	private static final long serialVersionUID = 1L;

	// 主键（自增）
	private Integer id;

	@Override
	public Integer getId() {
		return id;
	}

	public void setId(Integer id) {
		this.id = id;
	}
}
