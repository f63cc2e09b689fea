/*
 * Carries a zero-based page number and a page size, defaulting to the first page of 10 rows; the
 * setters accept null, which replaces those defaults.
 */
package com.lanlador.beautiHouse.base.model;

/**
 * 分页基类：页码从0开始（firstResult = pageIndex * pageSize）
 */
public class BasePage {

	// 当前页码（从0开始）
	private Integer pageIndex = 0;

	// 每页条数
	private Integer pageSize = 10;

	public Integer getPageIndex() {
		return pageIndex;
	}

	public void setPageIndex(Integer pageIndex) {
		this.pageIndex = pageIndex;
	}

	public Integer getPageSize() {
		return pageSize;
	}

	public void setPageSize(Integer pageSize) {
		this.pageSize = pageSize;
	}
}
