/*
 * District entry with a String id and a name, plus a state string marked @NoMapping that carries
 * the row status sent from the client table rather than data for the record itself.
 */
package com.lanlador.beautiHouse.system.model;

import com.lanlador.beautiHouse.base.annotation.NoMapping;
import com.lanlador.beautiHouse.base.annotation.PreciseQuery;
import com.lanlador.beautiHouse.base.model.IBaseModel;

/**
 * 系统-小区/片区信息
 */
public class DistricInfo implements IBaseModel {

	@NoMapping
	private static final long serialVersionUID = 1L;

	// 主键（11位随机数字）
	@PreciseQuery
	private String id;

	// 名称
	private String districName;

	// 表格行状态（"removed" 表示删除），不入库
	@NoMapping
	private String state;

	@Override
	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getDistricName() {
		return districName;
	}

	public void setDistricName(String districName) {
		this.districName = districName;
	}

	public String getState() {
		return state;
	}

	/**
	 * Stores the row status without checking it; nothing in this class acts on the value.
	 */
	public void setState(String state) {
		this.state = state;
	}
}
