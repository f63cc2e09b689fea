/*
 * One order-form parameter. id and type can be read and set, while validate and tips can only be
 * set.
 */
package com.android.app.beautyhouse.model;

/**
 * 下单参数项
 */
public class ServiceDetailItem {
	private String id;
	private String type;
	private String validate;
	private String tips;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public void setValidate(String validate) {
		this.validate = validate;
	}

	public void setTips(String tips) {
		this.tips = tips;
	}

}
