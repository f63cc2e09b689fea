/*
 * Formats and parses dates as strings through three shared SimpleDateFormat instances: date only,
 * date and time, and compact digits. SimpleDateFormat keeps mutable state, so each method locks
 * the instance it uses before formatting or parsing. Concurrent callers therefore take turns per
 * pattern.
 */
package com.bravobex.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * 公共的时间转换工具类
 * 
 */
public class TimeUtils {

	// TODO 是否需要统一将时间的类型封装，而不是继续使用String
	/**
	 * 格式化的类型
	 */
	public static String dateFormatter = "yyyy-MM-dd";
	public static String timeFormatter = "yyyy-MM-dd HH:mm:ss";
	/**
	 * Gives fourteen digits, year first, with no separators.
	 */
	public static String CompactTimeFormatter = "yyyyMMddHHmmss";

	/**
	 * 全局唯一的
	 */
	public static SimpleDateFormat currentDateFormatter = new SimpleDateFormat(dateFormatter);
	public static SimpleDateFormat currentTimeFormat = new SimpleDateFormat(timeFormatter);
	public static SimpleDateFormat CompactTimeFormat = new SimpleDateFormat(CompactTimeFormatter);

	/**
	 * 格式化的时间
	 * 
	 * @return
	 */
	public static String getCurrentStandardFormatterTime() {
		synchronized (currentTimeFormat) {
			return currentTimeFormat.format(Calendar.getInstance().getTime());
		}
	}

	public static String getCurrentStandardFormatterDate() {
		synchronized (currentDateFormatter) {
			return currentDateFormatter.format(Calendar.getInstance().getTime());
		}
	}

	public static String parseToStandardDateStr(Date data) {
		String dateStr = "";
		// A null date returns an empty string, while the Date time formatter below returns null.
		if (data != null) {
			synchronized (currentDateFormatter) {
				dateStr = currentDateFormatter.format(data);
			}
		}
		return dateStr;
	}

	public static String formatToCurrentStandardFormatterTime(Date time) {
		synchronized (currentTimeFormat) {
			return time == null ? null : currentTimeFormat.format(time);
		}
	}

	public static String formatToCurrentStandardFormatterTime(Long timestamp) {
		// A null timestamp throws on unboxing before any formatting happens.
		Date date = new Date(timestamp);
		return formatToCurrentStandardFormatterTime(date);
	}

	public static String formatToCurrentStandardFormatterTime(String time) {
		String formattedTime = null;
		try {
			// 怀疑, 这里只是用于 类型校正, 转换成自己想要的类型
			synchronized (currentTimeFormat) {
				// Parsing and then reformatting gives back canonical text for input the pattern
				// accepts. Unparsable input prints a stack trace and yields null.
				formattedTime = currentTimeFormat.format(currentTimeFormat.parse(time));
			}
		} catch (ParseException e) {
			e.printStackTrace();
		}
		return formattedTime;
	}
	
	public static String formatToCompactTime(Date time) {
		synchronized (CompactTimeFormat) {
			return CompactTimeFormat.format(time);
		}
	}
	
	public static String getCompactTime() {
		synchronized (CompactTimeFormat) {
			return CompactTimeFormat.format(Calendar.getInstance().getTime());
		}
	}

}
