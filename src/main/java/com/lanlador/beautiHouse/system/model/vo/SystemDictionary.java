/*
 * Two-field carrier that the entity's toVO fills; it has no link back to the entity, and either
 * field is null when the source value was.
 */
package com.lanlador.beautiHouse.system.model.vo;

/**
 * 数据字典条目的 APP 形式：{code, name}，code 为字典 id（如订单状态 32..35、78）
 */
public class SystemDictionary {

	private Integer code;

	private String name;

	public Integer getCode() {
		return code;
	}

	public void setCode(Integer code) {
		this.code = code;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}
}
