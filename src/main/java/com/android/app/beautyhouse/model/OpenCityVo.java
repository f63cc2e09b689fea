/*
 * A city with id, name and a current flag. It is Serializable, so instances can go through Java
 * serialization.
 */
package com.android.app.beautyhouse.model;

import java.io.Serializable;

/**
 * 已开通城市
 */
public class OpenCityVo implements Serializable {
	private static final long serialVersionUID = 1L;
	private String id;
	private String name;
	/**
	 * Defaults to false. Nothing here stops more than one city from being marked current.
	 */
	private boolean current;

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

	public boolean isCurrent() {
		return current;
	}

	public void setCurrent(boolean current) {
		this.current = current;
	}

}
