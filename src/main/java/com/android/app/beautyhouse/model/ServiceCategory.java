/*
 * Service category with a settable id and a read-only serviceName that nothing in this class
 * assigns.
 */
package com.android.app.beautyhouse.model;

/**
 * 服务分类
 */
public class ServiceCategory implements IBaseModel {
	private static final long serialVersionUID = 1L;
	private String id;
	private String serviceName;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getServiceName() {
		return serviceName;
	}

}
