/*
 * The contract WheelView reads its rows through: a row count and the text for each index.
 */
package com.android.app.beautyhouse.wheelviewnew;

/**
 * 滚轮的数据
 */
public interface WheelAdapter {
	int getItemsCount();

	String getItem(int index);
}
