/*
 * Immutable option with an id, a label and a default selection; the getter getIsSelected keeps the
 * JSON property named isSelected.
 */
package com.lanlador.beautiHouse.objectManager.action;

/**
 * 附加服务（APP 下单页的可选项，JSON 为 {id, text, isSelected}）
 */
public class AdditionalService {

	// 编号
	private int id;

	// 名称
	private String text;

	// 是否默认选中
	private boolean isSelected;

	public AdditionalService(int id, String text, boolean isSelected) {
		this.id = id;
		this.text = text;
		this.isSelected = isSelected;
	}

	public int getId() {
		return id;
	}

	public String getText() {
		return text;
	}

	public boolean getIsSelected() {
		return isSelected;
	}
}
