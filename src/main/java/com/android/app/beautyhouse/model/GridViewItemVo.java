/*
 * One service under a category on the all-services screen. parserAllServiceXML fills it, and
 * RefreshAdapter passes it to ServiceDetail as a serializable extra.
 */
package com.android.app.beautyhouse.model;

import java.io.Serializable;

/**
 * 全部服务中的服务项
 */
public class GridViewItemVo implements Serializable {
	private static final long serialVersionUID = 1L;
	private String id;
	private String name;
	/**
	 * parserAllServiceXML stores the item's price_decr text here.
	 */
	private String desc;
	/**
	 * Set-only, with nothing in this class reading it back.
	 */
	private String mini_logo_uri;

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

	public String getDesc() {
		return desc;
	}

	public void setDesc(String desc) {
		this.desc = desc;
	}

	public void setMini_logo_uri(String mini_logo_uri) {
		this.mini_logo_uri = mini_logo_uri;
	}

}
