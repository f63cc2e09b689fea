/*
 * Serves the integers min through max as wheel rows, so for min 1 and max 12 there are 12 rows and
 * index 0 reads "1".
 */
package com.android.app.beautyhouse.wheelviewnew;

/**
 * min..max 的整数做滚轮数据
 */
public class NumericWheelAdapter implements WheelAdapter {
	private int min;
	private int max;

	public NumericWheelAdapter(int min, int max) {
		this.min = min;
		this.max = max;
	}

	public int getItemsCount() {
		// If max is below min this is zero or negative, and getItem then returns null for every
		// index.
		return max - min + 1;
	}

	public String getItem(int index) {
		return index >= 0 && index < getItemsCount() ? Integer.toString(min + index) : null;
	}
}
