/*
 * Blocking HTTP GET and JSON POST helpers. Each call opens its own client, closes the response and
 * the client in try-with-resources, and returns the body as text, or returns null after printing
 * the stack trace of an I/O or URI error.
 */
package com.lanlador.beautiHouse.util;

import java.io.IOException;
import java.net.URISyntaxException;
import java.util.Map;

import org.apache.http.client.methods.CloseableHttpResponse;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.utils.URIBuilder;
import org.apache.http.entity.ContentType;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.CloseableHttpClient;
import org.apache.http.impl.client.HttpClients;
import org.apache.http.util.EntityUtils;

/**
 * http 请求工具
 */
public class HttpClientUtils {

	/**
	 * GET 请求，返回应答正文
	 */
	public static String doGet(String url, Map<String, String> params) {
		try (CloseableHttpClient client = HttpClients.createDefault()) {
			URIBuilder builder = new URIBuilder(url);
			// A null map sends the URL unchanged; otherwise each entry is URL-encoded and appended
			// as a query parameter.
			if (params != null) {
				for (Map.Entry<String, String> e : params.entrySet()) {
					builder.addParameter(e.getKey(), e.getValue());
				}
			}
			try (CloseableHttpResponse response = client.execute(new HttpGet(builder.build()))) {
				// The body is returned whatever the status code; UTF-8 is used when the entity
				// names no charset.
				return EntityUtils.toString(response.getEntity(), "UTF-8");
			}
		} catch (IOException | URISyntaxException e) {
			e.printStackTrace();
			return null;
		}
	}

	/**
	 * POST json 正文，返回应答正文
	 */
	public static String doPostJson(String url, String json) {
		try (CloseableHttpClient client = HttpClients.createDefault()) {
			HttpPost post = new HttpPost(url);
			post.setEntity(new StringEntity(json, ContentType.APPLICATION_JSON));
			try (CloseableHttpResponse response = client.execute(post)) {
				return EntityUtils.toString(response.getEntity(), "UTF-8");
			}
		} catch (IOException e) {
			e.printStackTrace();
			return null;
		}
	}
}
