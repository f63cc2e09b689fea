/*
 * Top-up policy model that exposes only a string id, with no setter.
 */
package com.android.app.beautyhouse.model;

/**
 * 充值策略配置
 */
public class TopUpPolicyConfiguration implements IBaseModel {
	private static final long serialVersionUID = 1L;
	private String id;

	public String getId() {
		return id;
	}

}
