/*
 * A ListView that calls OnRefreshListener when the user starts a touch with the first row visible
 * and lifts the finger more than 120 px lower. The refreshing flag blocks further callbacks until
 * onRefreshComplete is called.
 */
package com.android.app.beautyhouse.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ListView;

/**
 * 下拉刷新的列表：在顶部向下拉过一段距离后松手即刷新
 */
public class RefreshListview extends ListView {
	private static final int PULL_DISTANCE = 120;
	private OnRefreshListener onRefreshListener;
	/**
	 * -1 marks a gesture that did not start at the top.
	 */
	private float startY = -1;
	private boolean refreshing;

	public interface OnRefreshListener {
		void onRefresh();
	}

	public RefreshListview(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setonRefreshListener(OnRefreshListener listener) {
		this.onRefreshListener = listener;
	}

	public void onRefreshComplete() {
		refreshing = false;
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		switch (ev.getAction()) {
		case MotionEvent.ACTION_DOWN:
			// E.g. down at y 200 and up at y 350 pulls 150 > 120, which triggers a refresh.
			startY = getFirstVisiblePosition() == 0 ? ev.getY() : -1;
			break;
		case MotionEvent.ACTION_UP:
			if (startY >= 0 && ev.getY() - startY > PULL_DISTANCE && !refreshing && onRefreshListener != null) {
				refreshing = true;
				onRefreshListener.onRefresh();
			}
			startY = -1;
			break;
		}
		// Every event still goes to ListView, so normal scrolling continues during a pull.
		return super.onTouchEvent(ev);
	}
}
