/*
 * Service staff model that exposes only a string id, with no setter.
 */
package com.android.app.beautyhouse.model;

/**
 * 服务人员
 */
public class UserInfo implements IBaseModel {
	private static final long serialVersionUID = 1L;
	private String id;

	public String getId() {
		return id;
	}

}
