/*
 * A GridView that measures tall enough to show every row, so it can sit inside a scrolling parent.
 */
package com.android.app.beautyhouse.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.GridView;

/**
 * 不自己滚动的网格：高度展开到全部内容
 */
public class CustomGridView extends GridView {

	public CustomGridView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// AT_MOST with a huge limit makes GridView measure all rows. The shift keeps the size
		// within the 30 bits MeasureSpec leaves beside the mode bits.
		super.onMeasure(widthMeasureSpec, View.MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, View.MeasureSpec.AT_MOST));
	}
}
