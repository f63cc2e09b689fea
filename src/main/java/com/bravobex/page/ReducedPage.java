/*
 * Holds one page of items plus the following page's index. toVO builds a new page whose items are
 * converted through ListUtils and copies the index across unchanged.
 */
package com.bravobex.page;

import com.bravobex.entity.EntityVO;
import com.bravobex.util.Convertable;
import com.bravobex.util.ListUtils;

import java.util.List;

/**
 * 简化分页：当前页条目及下一页页码（-1 表示没有下一页）
 */
public class ReducedPage<T> {

	private List<T> items;

	private Integer nextPageIndex;

	public ReducedPage() {
	}

	public List<T> getItems() {
		return items;
	}

	public void setItems(List<T> items) {
		this.items = items;
	}

	public Integer getNextPageIndex() {
		return nextPageIndex;
	}

	public void setNextPageIndex(Integer nextPageIndex) {
		this.nextPageIndex = nextPageIndex;
	}

	/**
	 * 条目逐个调用 toVO 转为值对象，页码不变
	 */
	@SuppressWarnings({ "unchecked", "rawtypes" })
	public ReducedPage<EntityVO> toVO() {
		ReducedPage<EntityVO> reducedPage = new ReducedPage<>();
		// The cast through raw List is unchecked, so it compiles for any T, but the items must
		// really implement Convertable for the conversion to work.
		reducedPage.setItems(new ListUtils<EntityVO>().toVOList((List<? extends Convertable<?>>) (List) items));
		reducedPage.setNextPageIndex(nextPageIndex);
		return reducedPage;
	}
}
