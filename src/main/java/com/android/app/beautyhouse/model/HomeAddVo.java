/*
 * Home-page ad record. id and imgUrl can be set, but only name can be read back through this
 * class.
 */
package com.android.app.beautyhouse.model;

/**
 * 首页广告
 */
public class HomeAddVo {
	private int id;
	private String name;
	private String imgUrl;

	public void setId(int id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setImgUrl(String imgUrl) {
		this.imgUrl = imgUrl;
	}

}
