/*
 * District record with a read-only id and a settable districName. Both start out null.
 */
package com.android.app.beautyhouse.model;

/**
 * 小区信息
 */
public class DistricInfo implements IBaseModel {
	private static final long serialVersionUID = 1L;
	private String id;
	private String districName;

	public String getId() {
		return id;
	}

	public String getDistricName() {
		return districName;
	}

	public void setDistricName(String districName) {
		this.districName = districName;
	}

}
