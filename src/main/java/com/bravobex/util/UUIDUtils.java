/*
 * Produces random UUID strings, either with hyphens (36 characters) or stripped of them (32).
 */
package com.bravobex.util;

import java.util.UUID;

/**
 * UUID的类工具类
 * 
 */
public class UUIDUtils {
	/**
	 * 获取库UUID
	 * 
	 * @return
	 */
	public static String getUUID36() {
		return UUID.randomUUID().toString();
	}

	public static String getUUID32() {
		return getUUID36().replaceAll("\\-", "");
	}
}
