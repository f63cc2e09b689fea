/*
 * Loads sms.properties once, when the class initializes. get looks up a key, and a JVM system
 * property of the same name takes precedence.
 */
package com.bravobex.shortmessage.service;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

/**
 * 短信网关设置：classpath 下 sms.properties，同名 JVM 系统属性优先
 */
public class SmsSettings {

	private static final Properties PROPERTIES = new Properties();

	static {
		try (InputStream in = SmsSettings.class.getClassLoader().getResourceAsStream("sms.properties")) {
			// A missing file leaves the table empty, so get returns null unless a system property
			// supplies the key.
			if (in != null) {
				PROPERTIES.load(in);
			}
		} catch (IOException e) {
			throw new IllegalStateException("读取 sms.properties 出错", e);
		}
	}

	public static String get(String key) {
		return System.getProperty(key, PROPERTIES.getProperty(key));
	}
}
