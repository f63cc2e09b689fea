/*
 * Paged result holding the total page count, the total row count and the current page's rows; page
 * index and size come from BasePage. toVO converts the rows in place through ListUtils and returns
 * this same object cast to Page<EntityVO>. After that call, any Page<T> reference to it holds the
 * converted elements.
 */
package com.lanlador.beautiHouse.base.model;

import com.bravobex.entity.EntityVO;
import com.bravobex.util.Convertable;
import com.bravobex.util.ListUtils;

import java.util.List;

public class Page<T> extends BasePage implements Convertable<Page<EntityVO>> {

	private long totalPage;

	private long total;

	private List<T> data;

	public Page() {
	}

	public Page(long totalPage, long total, List<T> data) {
		super();
		this.totalPage = totalPage;
		this.total = total;
		this.data = data;
	}

	public Page(int pageIndex, int pageSize,long totalPage, long total, List<T> data) {
		super();
		setPageIndex(pageIndex);
		setPageSize(pageSize);
		this.totalPage = totalPage;
		this.total = total;
		this.data = data;
	}

	public long getTotalPage() {
		return totalPage;
	}

	public void setTotalPage(long totalPage) {
		this.totalPage = totalPage;
	}

	public long getTotal() {
		return total;
	}

	public void setTotal(long total) {
		this.total = total;
	}

	public List<T> getData() {
		return data;
	}

	public void setData(List<T> data) {
		this.data = data;
	}

	@Override
	public Page<EntityVO> toVO() {
		// A null data list is left unchanged. The returned cast is unchecked, so element types are
		// checked only when the rows are read.
		List<T> datas = this.getData();
		if (datas != null) {
			ListUtils<T> listUtils = new ListUtils<T>();
			List<T> voList = listUtils.toVOList((List) datas);
			setData(voList);
		}
		return (Page<EntityVO>) this;
	}
	

}
