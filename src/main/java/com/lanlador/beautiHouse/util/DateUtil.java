/*
 * Formats a Date in the JVM's default time zone; both methods give the same text.
 */
package com.lanlador.beautiHouse.util;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 日期格式化工具
 */
public class DateUtil {

	/**
	 * 日期转字符串 yyyy-MM-dd HH:mm:ss（用于 HQL 中与日期时间列的相等比较）
	 */
	public static String convertToString(Date date) {
		return convertToFullString(date);
	}

	/**
	 * 日期转完整字符串 yyyy-MM-dd HH:mm:ss
	 */
	public static String convertToFullString(Date date) {
		if (date == null) {
			return null;
		}
		// A new formatter is made per call because SimpleDateFormat is not thread-safe; HH is the
		// 24-hour clock, so 2 pm prints as 14.
		return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(date);
	}
}
