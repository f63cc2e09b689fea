/*
 * A custom view that shows five rows from a WheelAdapter around the current index, drawing the
 * middle row black and the others gray. Dragging vertically moves the current index by whole row
 * heights. setAdapter resets the index to 0, and setCurrentItem clamps every change into the
 * adapter's range. The adapter's null for out-of-range indexes is what leaves the slots above the
 * first row and below the last row blank.
 */
package com.android.app.beautyhouse.wheelviewnew;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * 滚轮选择：上下拖动换选中项，显示选中项和上下各两项
 */
public class WheelView extends View {
	/**
	 * Drives both the text size and the preferred height, so change it before the view is
	 * measured.
	 */
	public int TEXT_SIZE = 40;
	private static final int VISIBLE = 5;
	private WheelAdapter adapter;
	/**
	 * Kept within 0..count-1 by setCurrentItem; it stays unchanged while the adapter is null or
	 * empty.
	 */
	private int currentItem;
	/**
	 * Y of the touch-down or of the last move that changed the index, so partial drags add up
	 * across move events.
	 */
	private float lastY;
	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

	public WheelView(Context context) {
		super(context);
	}

	public WheelView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setAdapter(WheelAdapter adapter) {
		this.adapter = adapter;
		setCurrentItem(0);
	}

	public WheelAdapter getAdapter() {
		return adapter;
	}

	public int getCurrentItem() {
		return currentItem;
	}

	public void setCurrentItem(int index) {
		if (adapter != null && adapter.getItemsCount() > 0) {
			// Clamps out-of-range requests, e.g. -3 becomes 0 and 20 with 12 rows becomes 11.
			currentItem = Math.max(0, Math.min(index, adapter.getItemsCount() - 1));
			invalidate();
		}
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// Preferred height is five rows at 1.5 times the text size; with 40 that is 40*3/2*5 =
		// 300, and resolveSize still honours an exact or smaller parent limit.
		setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
				resolveSize(TEXT_SIZE * 3 / 2 * VISIBLE, heightMeasureSpec));
	}

	@Override
	protected void onDraw(Canvas canvas) {
		if (adapter == null) {
			return;
		}
		paint.setTextSize(TEXT_SIZE);
		paint.setTextAlign(Paint.Align.CENTER);
		// Splits the actual height into five equal slots; offsets -2..2 below map to slots 0..4.
		int itemHeight = getHeight() / VISIBLE;
		for (int i = -VISIBLE / 2; i <= VISIBLE / 2; i++) {
			String text = adapter.getItem(currentItem + i);
			if (text != null) {
				paint.setColor(i == 0 ? Color.BLACK : Color.GRAY);
				// The y value is a text baseline: slot top plus (slot + text size)/2. With a
				// height of 300, slots are 60, so the middle row is drawn at 120 + 50 = 170.
				canvas.drawText(text, getWidth() / 2, itemHeight * (i + VISIBLE / 2) + (itemHeight + TEXT_SIZE) / 2, paint);
			}
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			lastY = event.getY();
		} else if (event.getAction() == MotionEvent.ACTION_MOVE) {
			int step = getHeight() / VISIBLE;
			// Whole rows dragged, truncated toward zero: dragging up 130 px with 60 px rows gives
			// 2, so the index grows by 2, and dragging down gives a negative step.
			int moved = step == 0 ? 0 : (int) ((lastY - event.getY()) / step);
			if (moved != 0) {
				setCurrentItem(currentItem + moved);
				lastY = event.getY();
			}
		}
		// Consumes every event, so the view keeps receiving the move events that follow a
		// touch-down.
		return true;
	}
}
