/*
 * Dictionary entry entity that converts itself to the two-field APP form: toVO copies id into code
 * and keyName into name, and drops parentId, sysDictType and memo, so an APP client sees only the
 * id and the name.
 */
package com.lanlador.beautiHouse.system.model;

import com.lanlador.beautiHouse.base.annotation.NoMapping;
import com.lanlador.beautiHouse.base.model.IBaseModel;
import com.bravobex.util.Convertable;

/**
 * 系统-数据字典（表 system_dictionary）。id 由种子数据指定，代码按固定 id 引用（订单状态、支付方式等）；
 * 分组条目带 sysDictType，其子条目以 parentId 指向分组条目。
 */
public class SystemDictionary implements IBaseModel, Convertable<com.lanlador.beautiHouse.system.model.vo.SystemDictionary> {

	@NoMapping
	private static final long serialVersionUID = 1L;

	// 主键（指定）
	private Integer id;

	// 父级字典ID
	private Integer parentId;

	// 字典类型（分组条目的查询键）
	private Integer sysDictType;

	// 名称
	private String keyName;

	// 值/备注（如客服电话）
	private String memo;

	public SystemDictionary() {
		super();
	}

	/**
	 * Builds an entry holding only its id, which is enough to refer to an entry by its fixed id;
	 * every other field stays null.
	 */
	public SystemDictionary(Integer id) {
		super();
		this.id = id;
	}

	@Override
	public Integer getId() {
		return id;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	public Integer getParentId() {
		return parentId;
	}

	public void setParentId(Integer parentId) {
		this.parentId = parentId;
	}

	public Integer getSysDictType() {
		return sysDictType;
	}

	public void setSysDictType(Integer sysDictType) {
		this.sysDictType = sysDictType;
	}

	public String getKeyName() {
		return keyName;
	}

	public void setKeyName(String keyName) {
		this.keyName = keyName;
	}

	public String getMemo() {
		return memo;
	}

	public void setMemo(String memo) {
		this.memo = memo;
	}

	/**
	 * APP 使用的形式：code 为字典 id，name 为名称
	 */
	@Override
	public com.lanlador.beautiHouse.system.model.vo.SystemDictionary toVO() {
		// A fresh vo is made on each call; new SystemDictionary(7).toVO() gives code 7 and name
		// null.
		com.lanlador.beautiHouse.system.model.vo.SystemDictionary vo = new com.lanlador.beautiHouse.system.model.vo.SystemDictionary();
		vo.setCode(this.id);
		vo.setName(this.keyName);
		return vo;
	}
}
