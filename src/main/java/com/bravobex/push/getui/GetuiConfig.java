/*
 * Loads getui.properties from the classpath once, at construction, and serves the host, appID,
 * appKey and masterSecret values from it.
 */
package com.bravobex.push.getui;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

import org.springframework.stereotype.Component;

/**
 * 个推配置：classpath 下 getui.properties（host、appID、appKey、masterSecret）
 */
@Component
public class GetuiConfig {

	private final Properties properties = new Properties();

	public GetuiConfig() {
		try (InputStream in = GetuiConfig.class.getClassLoader().getResourceAsStream("getui.properties")) {
			// Unlike the SMS and WeChat settings, a missing file here fails construction, so the
			// component is not created.
			if (in == null) {
				throw new IllegalStateException("缺少 getui.properties");
			}
			properties.load(in);
		} catch (IOException e) {
			throw new IllegalStateException("读取 getui.properties 出错", e);
		}
	}

	/**
	 * Each getter returns null when its key is absent from the file.
	 */
	public String getHost() {
		return properties.getProperty("host");
	}

	public String getAppID() {
		return properties.getProperty("appID");
	}

	public String getAppKey() {
		return properties.getProperty("appKey");
	}

	public String getMasterSecret() {
		return properties.getProperty("masterSecret");
	}
}
