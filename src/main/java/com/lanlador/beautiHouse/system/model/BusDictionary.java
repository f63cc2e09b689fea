/*
 * Holds one business-dictionary entry: a key, a value and the id of a parent entry, so entries can
 * form a tree through busDdictionaryParentId. The class-level CrudOperateRecord annotation names
 * the operation-record keys used for delete, save and update. Description and state carry
 * NoMapping next to the other fields. BusDictionaryService fetches lists of these objects and
 * filters them on the key.
 */
package com.lanlador.beautiHouse.system.model;

import com.lanlador.beautiHouse.base.annotation.NoMapping;
import com.lanlador.beautiHouse.base.model.CrudOperateRecord;
import com.lanlador.beautiHouse.base.model.IBaseModel;
import com.lanlador.beautiHouse.base.model.IDescription;

/**
 * 
 * 业务字典
 * 
 */
// 操作记录类别Key
@CrudOperateRecord(delete = "operateDelete", save = "operateAdd", update = "operateEdit")
public class BusDictionary implements IBaseModel, IDescription {

	@NoMapping
	private static final long serialVersionUID = -3887091025917969757L;

	// 主键ID
	private Integer id;

	// 业务字典Key
	private String busDictionaryKey;

	// 业务字典Value
	private String busDictionaryValue;

	// 父类ID
	private Integer busDdictionaryParentId;

	// 备注
	@NoMapping
	private String description;

	// 状态
	@NoMapping
	private String state;

	/**
	 * Builds a probe that holds only the key; id, value, parent id, description and state stay
	 * null.
	 */
	public BusDictionary(String busDictionaryKey) {
		super();
		this.busDictionaryKey = busDictionaryKey;
	}

	public BusDictionary() {
		super();
	}

	/**
	 * Sets the four columns of an entry in one call; description and state stay null until their
	 * setters are used.
	 */
	public BusDictionary(Integer id, String busDictionaryKey,
			String busDictionaryValue, Integer busDdictionaryParentId) {
		super();
		this.id = id;
		this.busDictionaryKey = busDictionaryKey;
		this.busDictionaryValue = busDictionaryValue;
		this.busDdictionaryParentId = busDdictionaryParentId;
	}

	public String getState() {
		return state;
	}

	public void setState(String state) {
		this.state = state;
	}

	@Override
	public Integer getId() {
		return id;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	public String getBusDictionaryKey() {
		return busDictionaryKey;
	}

	public void setBusDictionaryKey(String busDictionaryKey) {
		this.busDictionaryKey = busDictionaryKey;
	}

	public String getBusDictionaryValue() {
		return busDictionaryValue;
	}

	public void setBusDictionaryValue(String busDictionaryValue) {
		this.busDictionaryValue = busDictionaryValue;
	}

	public Integer getBusDdictionaryParentId() {
		return busDdictionaryParentId;
	}

	public void setBusDdictionaryParentId(Integer busDdictionaryParentId) {
		this.busDdictionaryParentId = busDdictionaryParentId;
	}

	@Override
	public String getDescription() {
		return description;
	}

	@Override
	public void setDescription(String description) {
		this.description = description;
	}

}
