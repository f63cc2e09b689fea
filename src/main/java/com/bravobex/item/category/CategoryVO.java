/*
 * A goods category with its String id, name, the ItemVO list mounted on it, and a flag for
 * sub-items.
 */
package com.bravobex.item.category;

import com.bravobex.item.ItemVO;

import java.util.List;

/**
 * 商品分类及其下挂的商品
 */
public class CategoryVO {

	private String id;

	private String name;

	private List<ItemVO> mountedItems;

	/**
	 * A Boolean that reads null until set. The setter takes a primitive, so once set it is never
	 * null again.
	 */
	private Boolean isContainSubitem;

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

	public List<ItemVO> getMountedItems() {
		return mountedItems;
	}

	public void setMountedItems(List<ItemVO> mountedItems) {
		this.mountedItems = mountedItems;
	}

	public Boolean getIsContainSubitem() {
		return isContainSubitem;
	}

	public void setIsContainSubitem(boolean isContainSubitem) {
		this.isContainSubitem = isContainSubitem;
	}
}
