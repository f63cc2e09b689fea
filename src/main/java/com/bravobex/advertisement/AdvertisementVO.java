/*
 * An advertisement's id, name and mini_logo_uri, set once in the constructor and only read
 * afterwards.
 */
package com.bravobex.advertisement;

/**
 * 广告：{id, name, mini_logo_uri}
 */
public class AdvertisementVO {

	private Integer id;

	private String name;

	private String mini_logo_uri;

	public AdvertisementVO(Integer id, String name, String mini_logo_uri) {
		this.id = id;
		this.name = name;
		this.mini_logo_uri = mini_logo_uri;
	}

	public Integer getId() {
		return id;
	}

	public String getName() {
		return name;
	}

	public String getMini_logo_uri() {
		return mini_logo_uri;
	}
}
