/*
 * Home-page service entry, which parserHuoDListXML also uses to hold an order's item id and name.
 * It is Serializable, but childService is transient, so it is left out when serialized and is null
 * after deserialization.
 */
package com.android.app.beautyhouse.model;

import java.io.Serializable;

/**
 * 首页服务项
 */
public class ServiceItemVo implements Serializable {
	private static final long serialVersionUID = 1L;
	private String id;
	private String name;
	private String desc;
	/**
	 * Defaults to 0.0 when unset. price_decr holds separate text.
	 */
	private double price;
	private transient android.R.array childService;
	private String parent_id;
	private String price_decr;
	private String mini_logo_uri;
	private String logo_uri;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setDesc(String desc) {
		this.desc = desc;
	}

	public void setPrice(double price) {
		this.price = price;
	}

	public void setChildService(android.R.array childService) {
		this.childService = childService;
	}

	public void setParent_id(String parent_id) {
		this.parent_id = parent_id;
	}

	public String getPrice_decr() {
		return price_decr;
	}

	public void setPrice_decr(String price_decr) {
		this.price_decr = price_decr;
	}

	public void setMini_logo_uri(String mini_logo_uri) {
		this.mini_logo_uri = mini_logo_uri;
	}

	public void setLogo_uri(String logo_uri) {
		this.logo_uri = logo_uri;
	}

}
