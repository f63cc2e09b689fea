/*
 * Model for an aunt's skill certificate that holds only an Integer id, exposed through the
 * IBaseModel getter and a setter.
 */
package com.lanlador.beautiHouse.objectManager.model;

import com.lanlador.beautiHouse.base.annotation.NoMapping;
import com.lanlador.beautiHouse.base.model.IBaseModel;

/**
 * 阿姨技能证书
 */
public class AuntCertificateInfo implements IBaseModel {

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
