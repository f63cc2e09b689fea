/*
 * Pairs an item id with a quantity; the quantity is set only by the constructor and has no getter.
 */
package com.bravobex.order;

/**
 * 订单中的商品及数量
 */
public class OrderItem {

	private String itemId;

	private Integer quantity;

	public OrderItem(String itemId, Integer quantity) {
		this.itemId = itemId;
		this.quantity = quantity;
	}

	public String getItemId() {
		return itemId;
	}
}
