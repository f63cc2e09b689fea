/*
 * Paging holder used in both directions: a request fills pageIndex, pageSize and a filter of type
 * T, and a response is built with the four-argument constructor, the only way to set total and
 * rows, since they have no setters.
 */
package com.lanlador.mrchabo.page.datagrid;

import java.util.List;

/**
 * 表格分页：请求带 pageIndex（从0开始）、pageSize、filter，应答带 total、rows
 */
public class Datagrid<T> {

	public static final int Default_Index = 0;

	public static final int Default_Size = 10;

	private Integer pageIndex = Default_Index;

	private Integer pageSize = Default_Size;

	// 查询条件
	private T filter;

	// 总记录数
	private Long total;

	// 当前页记录
	private List<T> rows;

	public Datagrid() {
	}

	/**
	 * Passing null for pageIndex or pageSize replaces the 0 and 10 defaults with null.
	 */
	public Datagrid(Integer pageIndex, Integer pageSize, Long total, List<T> rows) {
		this.pageIndex = pageIndex;
		this.pageSize = pageSize;
		this.total = total;
		this.rows = rows;
	}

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

	public T getFilter() {
		return filter;
	}

	public void setFilter(T filter) {
		this.filter = filter;
	}

	public Long getTotal() {
		return total;
	}

	public List<T> getRows() {
		return rows;
	}
}
