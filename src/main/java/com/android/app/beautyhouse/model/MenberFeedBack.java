/*
 * Feedback model that exposes only a string id, with no setter.
 */
package com.android.app.beautyhouse.model;

/**
 * 会员反馈
 */
public class MenberFeedBack implements IBaseModel {
	private static final long serialVersionUID = 1L;
	private String id;

	public String getId() {
		return id;
	}

}
