/*
 * Query parameters for a paged request: page index and size from BasePage, a group string, two
 * order strings, a proc model bounded by IBaseModel, and qualAmount and qualName. The class only
 * has accessors and sets no defaults, so unset fields stay null.
 */
package com.lanlador.beautiHouse.base.model;

public class PageQuery<T extends IBaseModel> extends BasePage {

	private String group;

	private String order1;
	private String order2;

	private T proc;
	private Integer qualAmount;
	private String qualName;

	public String getGroup() {
		return group;
	}

	public void setGroup(String group) {
		this.group = group;
	}

	public T getProc() {
		return proc;
	}

	public void setProc(T proc) {
		this.proc = proc;
	}

	public String getOrder1() {
		return order1;
	}

	public void setOrder1(String order1) {
		this.order1 = order1;
	}

	public String getOrder2() {
		return order2;
	}

	public void setOrder2(String order2) {
		this.order2 = order2;
	}

	public Integer getQualAmount() {
		return qualAmount;
	}

	public void setQualAmount(Integer qualAmount) {
		this.qualAmount = qualAmount;
	}

	public String getQualName() {
		return qualName;
	}

	public void setQualName(String qualName) {
		this.qualName = qualName;
	}
}
