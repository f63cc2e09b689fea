/*
 * Immutable id-and-text pair with no setters; both values are fixed by the constructor and may be
 * null.
 */
package com.lanlador.mrchabo.order.remarks.item;

/**
 * 个性化备注项：{id, text}
 */
public class RemarksItem {

	private Integer id;

	private String text;

	public RemarksItem(Integer id, String text) {
		this.id = id;
		this.text = text;
	}

	public Integer getId() {
		return id;
	}

	public String getText() {
		return text;
	}
}
