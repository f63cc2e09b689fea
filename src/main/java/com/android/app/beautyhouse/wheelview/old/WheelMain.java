/*
 * Wraps the five WheelView wheels found in a date-time view and maps between wheel positions and
 * calendar values. setTime installs a numeric adapter on each wheel and selects the given time by
 * subtracting each wheel's start value. The getters add those offsets back, so call setTime before
 * reading.
 */
package com.android.app.beautyhouse.wheelview.old;

import android.view.View;

import com.android.app.beautyhouse.R;
import com.android.app.beautyhouse.wheelviewnew.NumericWheelAdapter;
import com.android.app.beautyhouse.wheelviewnew.WheelView;

/**
 * 年月日时分五个滚轮（布局 custom_dialog_time_set）
 */
public class WheelMain {
	/**
	 * Screen height in pixels, which the caller sets before setTime. It controls the wheel text
	 * size.
	 */
	public int screenheight;
	private WheelView wv_year, wv_month, wv_day, wv_hours, wv_mins;
	/**
	 * Year wheel position 0 is START_YEAR, so position equals year minus START_YEAR.
	 */
	private static final int START_YEAR = 1990, END_YEAR = 2100;

	public WheelMain(View view) {
		wv_year = (WheelView) view.findViewById(R.id.year);
		wv_month = (WheelView) view.findViewById(R.id.month);
		wv_day = (WheelView) view.findViewById(R.id.day);
		wv_hours = (WheelView) view.findViewById(R.id.hours);
		wv_mins = (WheelView) view.findViewById(R.id.min);
	}

	/** month 为 Calendar.MONTH（从 0 起） */
	public void setTime(int year, int month, int day, int hour, int minute, int second) {
		// Integer division runs first: a height of 1920 gives 19 * 4 = 76, and any height under
		// 100 gives 0. screenheight must be set before this call.
		int textSize = screenheight / 100 * 4;
		wv_year.setAdapter(new NumericWheelAdapter(START_YEAR, END_YEAR));
		wv_year.setCurrentItem(year - START_YEAR);
		wv_month.setAdapter(new NumericWheelAdapter(1, 12));
		// month is already 0-based, matching position 0 for value 1, so January (0) selects 1 and
		// getMonth returns 1.
		wv_month.setCurrentItem(month);
		// The day wheel always offers 1 to 31, whatever the month.
		wv_day.setAdapter(new NumericWheelAdapter(1, 31));
		wv_day.setCurrentItem(day - 1);
		wv_hours.setAdapter(new NumericWheelAdapter(0, 23));
		wv_hours.setCurrentItem(hour);
		wv_mins.setAdapter(new NumericWheelAdapter(0, 59));
		wv_mins.setCurrentItem(minute);
		// Assigns the same size straight to each wheel's TEXT_SIZE field after the adapters and
		// positions are set.
		wv_year.TEXT_SIZE = wv_month.TEXT_SIZE = wv_day.TEXT_SIZE = wv_hours.TEXT_SIZE = wv_mins.TEXT_SIZE = textSize;
	}

	public int getYear() {
		// Position 0 maps to 1990, so position 10 gives 2000.
		return wv_year.getCurrentItem() + START_YEAR;
	}

	/** 月份（从 1 起） */
	public int getMonth() {
		return wv_month.getCurrentItem() + 1;
	}

	public int getDay() {
		return wv_day.getCurrentItem() + 1;
	}

	public int getHours() {
		// The hour and minute wheels start at 0, so the position is the value itself.
		return wv_hours.getCurrentItem();
	}

	public int getMin() {
		return wv_mins.getCurrentItem();
	}
}
