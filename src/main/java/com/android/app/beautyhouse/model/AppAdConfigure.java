/*
 * App ad configuration model that exposes only a string id, with no setter.
 */
package com.android.app.beautyhouse.model;

/**
 * App 广告配置
 */
public class AppAdConfigure implements IBaseModel {
	private static final long serialVersionUID = 1L;
	private String id;

	public String getId() {
		return id;
	}

}
