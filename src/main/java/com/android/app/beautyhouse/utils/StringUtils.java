/*
 * Lenient converters from text to int, Double, float, boolean and times on the current day. They
 * trim input and fall back to zero or false on any failure, including null.
 */
package com.android.app.beautyhouse.utils;

import java.util.Calendar;
import java.util.Date;

/**
 * 字符串转换，转换不了时返回 0 / false
 */
public class StringUtils {

	public static int stringTolnt(String str) {
		try {
			// A null str throws on trim and is caught, so null and "12x" both give 0, while " 42 "
			// gives 42.
			return Integer.parseInt(str.trim());
		} catch (Exception e) {
			return 0;
		}
	}

	public static Double StringTodouble(String str) {
		try {
			// Returns a boxed Double that is never null, since failures give 0.0.
			return Double.valueOf(str.trim());
		} catch (Exception e) {
			return 0d;
		}
	}

	public static float stringToFloat(String str) {
		try {
			return Float.parseFloat(str.trim());
		} catch (Exception e) {
			return 0f;
		}
	}

	public static boolean toBool(String str) {
		// Only "true" in any letter case, after trimming, gives true. "1" and "yes" give false.
		return str != null && Boolean.parseBoolean(str.trim());
	}

	/** 小时数（如 "8"）转为该小时的时间 */
	public static Date toTimeHours(String hours) {
		Calendar cal = Calendar.getInstance();
		// Only the hour changes, and minutes, seconds and date stay as now, so "8" read at 14:35
		// gives 08:35 today. Text that cannot be parsed sets hour 0.
		cal.set(Calendar.HOUR_OF_DAY, stringTolnt(hours));
		return cal.getTime();
	}

	/** 分钟数（如 "30"）转为该分钟的时间 */
	public static Date toTimeMins(String mins) {
		Calendar cal = Calendar.getInstance();
		// Calendar is lenient by default, so 75 rolls over to 15 minutes past the next hour.
		cal.set(Calendar.MINUTE, stringTolnt(mins));
		return cal.getTime();
	}
}
