/*
 * Shows bottom-anchored dialogs where the user picks a service date and time that is written into
 * a TextView. showDateTimePicker hands the wheels to WheelMain, seeded with the current date and
 * time, and formats its selection as year-month-day hour:minute. showDateTimePickerDialog builds
 * three wheels of its own: the next seven days, filled by updateDateControl into static arrays,
 * hours from NumericWheelAdapter(8, 18), and minutes 00 or 30. The wheels and arrays are static,
 * so the OK handler and mHandler read whatever the most recent dialog installed.
 */
package com.android.app.beautyhouse.utils;

import android.app.Activity;
import android.app.Dialog;
import android.os.Handler;
import android.os.Message;
import android.text.format.DateFormat;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.android.app.beautyhouse.R;
import com.android.app.beautyhouse.wheelview.old.ScreenInfo;
import com.android.app.beautyhouse.wheelview.old.WheelMain;
import com.android.app.beautyhouse.wheelviewnew.ArrayWheelAdapter;
import com.android.app.beautyhouse.wheelviewnew.NumericWheelAdapter;
import com.android.app.beautyhouse.wheelviewnew.WheelView;

import java.util.Calendar;
import java.util.Date;

public class publicTimeSet {
	
	/**
	 * Replaced each time showDateTimePickerDialog runs; mHandler dereferences them, so it needs a
	 * dialog to have been shown first.
	 */
	public static WheelView days;
	public static WheelView hours;
	public static WheelView mins;
	/**
	 * Parallel arrays: index i holds the "MM-dd" label and the year of the same day, because the
	 * label alone loses the year when the seven days cross a year end.
	 */
	private static String[] mDateDisplayValues = new String[7];
	private static int[] mDateYears = new int[7];
	
	public static void showDateTimePicker(Activity mContext,final TextView show_date_tv) {
				LayoutInflater inflater = LayoutInflater.from(mContext);
				final View timepickerview=inflater.inflate(R.layout.custom_dialog_time_set, null);
				
				// Makes the dialog content as wide as the screen.
				timepickerview.setMinimumWidth(mContext.getWindowManager().getDefaultDisplay().getWidth());
				
				ScreenInfo screenInfo=new ScreenInfo(mContext);
				final WheelMain wheelMain=new WheelMain(timepickerview);
				wheelMain.screenheight=screenInfo.getHeight();
				
				Calendar calendar=Calendar.getInstance();
				int year=calendar.get(Calendar.YEAR);
				// Calendar.MONTH is zero-based, 0 for January.
				int month=calendar.get(Calendar.MONTH);
				int day=calendar.get(Calendar.DAY_OF_MONTH);
				int hours=calendar.get(Calendar.HOUR_OF_DAY);
				int min=calendar.get(Calendar.MINUTE);
				int xs=calendar.get(Calendar.SECOND);
				wheelMain.setTime(year, month, day, hours, min, xs);
				final Dialog dialog = new Dialog(mContext, R.style.AlertDialogStyle);
				dialog.show();
				dialog.setContentView(timepickerview);
				Window window = dialog.getWindow();
				window.setGravity(Gravity.BOTTOM); // 此处可以设置dialog显示的位置
				window.setWindowAnimations(R.style.dialog_anim_style); // 添加动画
				TextView dialog_title = (TextView) timepickerview.findViewById(R.id.dialog_title);
				Button alertCancel_btn = (Button) timepickerview.findViewById(R.id.alertCancel_btn);
				Button alertOk_btn = (Button) timepickerview.findViewById(R.id.alertOk_btn);
				dialog_title.setText("请选择服务时间");
				alertOk_btn.setOnClickListener(new View.OnClickListener() {
					public void onClick(View arg0) {
						dialog.dismiss();
						String selectDate;				 
						// %04d pads the year and %02d pads the other fields to two digits, so
						// month 3 and minute 5 appear as 03 and 05.
						selectDate=new StringBuilder().
								append(String.format("%04d", wheelMain.getYear())).
								append("-").
								append(String.format("%02d", wheelMain.getMonth())).
								append("-").
								append(String.format("%02d", wheelMain.getDay())).
								append(" ").
								append(String.format("%02d", wheelMain.getHours())).
								append(":").
								append(String.format("%02d",wheelMain.getMin())).
								toString();
						show_date_tv.setText(selectDate);
						}
				});
				
				alertCancel_btn.setOnClickListener(new View.OnClickListener() {
					public void onClick(View arg0) {
						dialog.dismiss();
					}
				});
	}
	public static  void showDateTimePickerDialog(Activity mContext,final TextView show_date_tv){
		View timepickerview=LayoutInflater.from(mContext).inflate(R.layout.custom_dialog_time_set_new, null);
		//设置对话框显示大小
		timepickerview.setMinimumWidth(mContext.getWindowManager().getDefaultDisplay().getWidth());
		final Dialog dialog = new Dialog(mContext, R.style.AlertDialogStyle);
		dialog.show();
		dialog.setContentView(timepickerview);
		Window window = dialog.getWindow();
		window.setGravity(Gravity.BOTTOM); // 此处可以设置dialog显示的位置
		window.setWindowAnimations(R.style.dialog_anim_style); // 添加动画
		//选择的控件
		days=(WheelView)timepickerview.findViewById(R.id.day);
		hours=(WheelView)timepickerview.findViewById(R.id.hours);
		mins=(WheelView)timepickerview.findViewById(R.id.min);
		TextView dialog_title = (TextView) timepickerview.findViewById(R.id.dialog_title);
		Button alertCancel_btn = (Button) timepickerview.findViewById(R.id.alertCancel_btn);
		Button alertOk_btn = (Button) timepickerview.findViewById(R.id.alertOk_btn);
		dialog_title.setText("请选择服务时间");
		//设置天数
		updateDateControl();
		days.setAdapter(new ArrayWheelAdapter<String>(mDateDisplayValues));
		days.TEXT_SIZE=60;
		//设置小时
		Date minDate = new Date();
		hours.setAdapter(new NumericWheelAdapter(8, 18));
		hours.TEXT_SIZE=60;
		//设置分钟
        mins.setAdapter(new ArrayWheelAdapter<String>(new String[]{"00","30"}));
        mins.TEXT_SIZE=60;
		alertOk_btn.setOnClickListener(new View.OnClickListener() {
			public void onClick(View arg0) {
				dialog.dismiss();
				String selectDate;		
				String day = days.getAdapter().getItem(days.getCurrentItem());
				// %tH and %tM need a Date, Calendar or long, so the wheel text is converted by
				// StringUtils first; they print the hour and minute as two digits.
				String hour=String.format("%tH", StringUtils.toTimeHours( hours.getAdapter().getItem(hours.getCurrentItem()) ) );
				String min=  String.format("%tM",StringUtils.toTimeMins( mins.getAdapter().getItem(mins.getCurrentItem())) ); 
				// Year comes from mDateYears at the chosen index. For example, if today is the
				// last day of a year, index 0 is the next 1 January and carries the following
				// year.
				selectDate=new StringBuilder().append(mDateYears[days.getCurrentItem()]).append("-")
						.append(day).append(" ").append(hour).append(":")
						.append(min).toString();
				show_date_tv.setText(selectDate);
				}
		});
		alertCancel_btn.setOnClickListener(new View.OnClickListener() {
			public void onClick(View arg0) {
				dialog.dismiss();
			}
		});
		
		
	}
	/**
	 * 
	 * 设置时间，采用7天，一天一变
	 * 
	 */

	public static void updateDateControl() {
		// update dates
		Calendar cal = Calendar.getInstance();
		System.err.println("--------"+DateFormat.format("yyyy-MM-dd", cal));
		// Adding 0 days leaves the calendar on today.
		cal.add(Calendar.DAY_OF_YEAR, 0);
		System.err.println("-----++++++---"+DateFormat.format("yyyy-MM-dd", cal));
		// Dates
		for(int i = 0; i < 7; i ++) {
			// Day
			cal.add(Calendar.DAY_OF_YEAR, 1);
			mDateDisplayValues[i] = (String) DateFormat.format("MM-dd", cal);
			mDateYears[i] = cal.get(Calendar.YEAR);
			System.err.println("--------"+mDateDisplayValues[i]);
		}
	}
	/**
	 * Messages whose what is changeFlag (1001) reinstall the hours adapter with the range 8 to 18,
	 * reading the static days and hours wheels.
	 */
	public static Handler mHandler = new Handler(){
		public final static int changeFlag=1001;
		public void handleMessage(Message msg) {
			switch(msg.what) {
					case changeFlag:
						 if (days.getCurrentItem() == 0) {
								Date minDate = new Date();
								hours.setAdapter(new NumericWheelAdapter(8, 18));
							} else {
								hours.setAdapter(new NumericWheelAdapter(8, 18));
							}
					break;
			}
		}
	};
}
