/*
 * Paging query model that exposes only a string id, with no setter.
 */
package com.android.app.beautyhouse.model;

/**
 * 分页查询
 */
public class PageQuery implements IBaseModel {
	private static final long serialVersionUID = 1L;
	private String id;

	public String getId() {
		return id;
	}

}
