/*
 * Blocking GET that rewrites the url through ConstantsUtil.url and returns the body as UTF-8 text,
 * or null on any failure. Android throws if this runs on the main thread.
 */
package com.android.app.beautyhouse.utils;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 简单的 HTTP GET
 */
public class HttpsInterfaces {

	/** 返回响应正文，失败返回 null */
	public static String httpGet(String url) {
		HttpURLConnection con = null;
		try {
			con = (HttpURLConnection) new URL(ConstantsUtil.url(url)).openConnection();
			// Each limit is ten seconds, so a silent server raises an exception, which is caught
			// below and gives null, instead of hanging.
			con.setConnectTimeout(10000);
			con.setReadTimeout(10000);
			// Any status other than exactly 200, such as 204 or 304, returns null without reading
			// the body.
			if (con.getResponseCode() != 200) {
				return null;
			}
			InputStream in = con.getInputStream();
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			byte[] buf = new byte[4096];
			// read returns -1 at end of stream. A 0 would also stop the loop, but that only
			// happens with an empty buffer.
			for (int n; (n = in.read(buf)) > 0;) {
				out.write(buf, 0, n);
			}
			in.close();
			return out.toString("UTF-8");
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		} finally {
			if (con != null) {
				con.disconnect();
			}
		}
	}
}
