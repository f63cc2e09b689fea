/*
 * Bean for a bsgrid table reply, filled through setters and read through getters; until set, the
 * fields hold false, 0 and null.
 */
package com.bravobex.pagination;

import java.util.List;

/**
 * bsgrid 表格应答：{success, totalRows, curPage, data}
 */
public class Pager<T> {

	private boolean success;

	private int totalRows;

	/**
	 * This is an Integer rather than an int, so it stays null when never set, unlike totalRows,
	 * which starts at 0.
	 */
	private Integer curPage;

	private List<T> data;

	public Pager() {
	}

	public boolean isSuccess() {
		return success;
	}

	public void setSuccess(boolean success) {
		this.success = success;
	}

	public int getTotalRows() {
		return totalRows;
	}

	public void setTotalRows(int totalRows) {
		this.totalRows = totalRows;
	}

	public Integer getCurPage() {
		return curPage;
	}

	public void setCurPage(Integer curPage) {
		this.curPage = curPage;
	}

	public List<T> getData() {
		return data;
	}

	public void setData(List<T> data) {
		this.data = data;
	}
}
