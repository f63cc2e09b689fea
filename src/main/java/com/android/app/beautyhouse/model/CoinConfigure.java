/*
 * Coin configuration model that exposes only a string id, with no setter.
 */
package com.android.app.beautyhouse.model;

/**
 * 金币配置
 */
public class CoinConfigure implements IBaseModel {
	private static final long serialVersionUID = 1L;
	private String id;

	public String getId() {
		return id;
	}

}
