/*
 * A Gallery where a fling turns exactly one item instead of scrolling with momentum.
 */
package com.android.app.beautyhouse.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.Gallery;

/**
 * 广告画廊：一次滑动只翻一张
 */
@SuppressWarnings("deprecation")
public class CustomGallery extends Gallery {

	public CustomGallery(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
		// Positive x velocity means the finger moved right, so it sends the left-arrow key to
		// select the previous item; otherwise it sends right-arrow for the next.
		onKeyDown(velocityX > 0 ? android.view.KeyEvent.KEYCODE_DPAD_LEFT : android.view.KeyEvent.KEYCODE_DPAD_RIGHT, null);
		// Returning true stops the Gallery's own fling handling.
		return true;
	}
}
