/*
 * Dictionary entry whose boxed Integer id may be null, plus a keyName with only a getter.
 */
package com.android.app.beautyhouse.model;

/**
 * 系统字典
 */
public class SystemDictionary implements IBaseModel {
	private static final long serialVersionUID = 1L;
	private Integer id;
	private String keyName;

	public Integer getId() {
		return id;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	public String getKeyName() {
		return keyName;
	}

}
