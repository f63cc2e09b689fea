/*
 * Serves array elements as wheel rows; each row is String.valueOf(element), so a null element
 * shows as "null", and an index outside the array gives null.
 */
package com.android.app.beautyhouse.wheelviewnew;

/**
 * 数组做滚轮数据
 */
public class ArrayWheelAdapter<T> implements WheelAdapter {
	private T[] items;

	public ArrayWheelAdapter(T[] items) {
		this.items = items;
	}

	public int getItemsCount() {
		return items.length;
	}

	public String getItem(int index) {
		return index >= 0 && index < items.length ? String.valueOf(items[index]) : null;
	}
}
