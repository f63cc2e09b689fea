package com.bravobex.util;

import static org.junit.Assert.assertEquals;

import java.util.Date;

import org.junit.Test;

public class TimeUtilsTest {

	@Test
	public void formatsDatesAndKeepsNullApart() {
		Date date = new Date(0);
		assertEquals(TimeUtils.currentDateFormatter.format(date), TimeUtils.parseToStandardDateStr(date));
		assertEquals("", TimeUtils.parseToStandardDateStr(null));
		assertEquals(null, TimeUtils.formatToCurrentStandardFormatterTime((Date) null));
	}
}
