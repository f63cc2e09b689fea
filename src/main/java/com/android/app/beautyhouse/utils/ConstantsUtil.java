/*
 * Global mutable statics, plus two URL rewriters that let the beautyhouse.api.url and
 * beautyhouse.soap.url system properties point network calls at another server without code
 * changes.
 */
package com.android.app.beautyhouse.utils;

/**
 * 全局常量
 */
public class ConstantsUtil {
	/** 最近一次任务时是否有网络 */
	public static boolean NetworkStatus = false;
	public static int mScreenWidth;
	public static int mScreenHeight;
	public static int sw;
	public static int sh;

	/**
	 * 把代码中写死的网站地址换成设置的服务器地址（系统属性 beautyhouse.api.url，如 http://127.0.0.1:8080）：
	 * 绝对地址换掉协议和主机，相对地址加在其后；不设则用代码中写的地址。
	 */
	public static String url(String url) {
		String apiUrl = System.getProperty("beautyhouse.api.url");
		// An unset or empty property, or a null url, returns the input unchanged.
		if (apiUrl == null || apiUrl.length() == 0 || url == null) {
			return url;
		}
		String base = apiUrl.endsWith("/") ? apiUrl.substring(0, apiUrl.length() - 1) : apiUrl;
		int scheme = url.indexOf("://");
		if (scheme < 0) {
			// Relative input: api/list and /api/list both become base/api/list.
			return base + (url.startsWith("/") ? "" : "/") + url;
		}
		int path = url.indexOf('/', scheme + 3);
		return base + (path < 0 ? "" : url.substring(path));
	}

	/** houseWs SOAP 服务地址：设置了系统属性 beautyhouse.soap.url 就用它，不设则用代码中写的地址 */
	public static String soapUrl(String url) {
		String soapUrl = System.getProperty("beautyhouse.soap.url");
		return soapUrl == null || soapUrl.length() == 0 ? url : soapUrl;
	}
}
