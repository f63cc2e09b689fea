/*
 * Returns the MD5 of the string's UTF-8 bytes as hex, or null for null.
 */
package com.lanlador.beautiHouse.util;

import org.apache.commons.codec.digest.DigestUtils;

/**
 * MD5 加密（32位小写十六进制）
 */
public class MD5Util {

	public static String encypt(String str) {
		if (str == null) {
			return null;
		}
		return DigestUtils.md5Hex(str);
	}
}
