/*
 * One category on the all-services screen, holding its GridViewItemVo list. RefreshAdapter reads
 * name and items, while id can only be set.
 */
package com.android.app.beautyhouse.model;

import java.util.ArrayList;

/**
 * 全部服务中的一个分类及其服务项
 */
public class MenuItemVo {
	private String id;
	private String name;
	/**
	 * Null until setItems runs, and RefreshAdapter iterates it without a null check.
	 */
	private ArrayList<GridViewItemVo> items;

	public void setId(String id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public ArrayList<GridViewItemVo> getItems() {
		return items;
	}

	public void setItems(ArrayList<GridViewItemVo> items) {
		this.items = items;
	}

}
