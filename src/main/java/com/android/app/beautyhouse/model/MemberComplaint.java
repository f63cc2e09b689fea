/*
 * Complaint model that exposes only a string id, with no setter.
 */
package com.android.app.beautyhouse.model;

/**
 * 会员投诉
 */
public class MemberComplaint implements IBaseModel {
	private static final long serialVersionUID = 1L;
	private String id;

	public String getId() {
		return id;
	}

}
