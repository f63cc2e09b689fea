/*
 * Client for the WeChat corporate-account API. getUseAccessToken fetches a token with the corp id
 * and secret and keeps it in static fields until shortly before it expires, and the member and
 * message methods POST JSON to the base URL plus a path, with the token as a query parameter.
 * baseUrl is read on every call, so clearing the setting stops requests at once.
 */
package com.lanlador.beautiHouse.util;

import java.util.HashMap;
import java.util.Map;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.lanlador.beautiHouse.base.model.SystemConfig;
import com.lanlador.beautiHouse.constant.SysConfigConstant;

/**
 * 微信企业号接口：access_token（缓存至过期前）、成员创建/更新/批量删除、向成员发送消息。
 * 接口地址、CorpID、Secret、应用ID 取自 systemConfig.properties（SystemConfig）；
 * 未配置接口地址时不发出任何请求，返回 null。
 */
public class WeixinUtil {

	private static String accessToken;

	private static long expiresAt;

	private static String baseUrl() {
		SystemConfig config = SysConfigConstant.config;
		String url = config == null ? null : config.getWeixinBaseUrl();
		if (url == null || url.trim().isEmpty()) {
			return null;
		}
		url = url.trim();
		// Strips one trailing slash so that paths starting with / do not double it.
		return url.endsWith("/") ? url.substring(0, url.length() - 1) : url;
	}

	/**
	 * 获取有效的 access_token
	 */
	public static synchronized String getUseAccessToken() {
		// The method is synchronized, so concurrent callers with an expired token make one fetch
		// and the rest reuse its result.
		String base = baseUrl();
		if (base == null) {
			return null;
		}
		if (accessToken != null && System.currentTimeMillis() < expiresAt) {
			return accessToken;
		}
		Map<String, String> params = new HashMap<String, String>();
		params.put("corpid", SysConfigConstant.config.getWeixinCorpId());
		params.put("corpsecret", SysConfigConstant.config.getWeixinSecret());
		String reply = HttpClientUtils.doGet(base + "/gettoken", params);
		if (reply == null) {
			return null;
		}
		try {
			JsonObject json = new Gson().fromJson(reply, JsonObject.class);
			if (json != null && json.has("access_token")) {
				accessToken = json.get("access_token").getAsString();
				long expiresIn = json.has("expires_in") ? json.get("expires_in").getAsLong() : 7200;
				// Sets the expiry 60 seconds early: the default 7200 seconds keeps the token for
				// 7140, and an expires_in under 60 is stale at once.
				expiresAt = System.currentTimeMillis() + (expiresIn - 60) * 1000;
				return accessToken;
			}
		} catch (RuntimeException e) {
			e.printStackTrace();
		}
		// An error reply without access_token, or malformed JSON, returns null and leaves any
		// earlier cached token untouched.
		return null;
	}

	private static String post(String path, String token, String json) {
		String base = baseUrl();
		if (base == null) {
			return null;
		}
		return HttpClientUtils.doPostJson(base + path + "?access_token=" + token, json);
	}

	/**
	 * 创建成员
	 */
	public static String createEmp(String token, String json) {
		return post("/user/create", token, json);
	}

	/**
	 * 更新成员
	 */
	public static String updateEmp(String token, String json) {
		return post("/user/update", token, json);
	}

	/**
	 * 批量删除成员
	 */
	public static String batchDeleteEmp(String token, String json) {
		return post("/user/batchdelete", token, json);
	}

	/**
	 * 向成员（ids，逗号或|分隔）发送订单消息
	 */
	public static String sendMessage(String ids, String orderId, String description) {
		String token = getUseAccessToken();
		if (token == null) {
			return null;
		}
		JsonObject text = new JsonObject();
		text.addProperty("content", description);
		JsonObject message = new JsonObject();
		// Commas become the | separator, so a,b is sent as a|b; null ids send an empty recipient
		// list.
		message.addProperty("touser", ids == null ? "" : ids.replace(',', '|'));
		message.addProperty("msgtype", "text");
		message.addProperty("agentid", SysConfigConstant.config.getWeixinAgentId());
		message.add("text", text);
		return post("/message/send", token, message.toString());
	}
}
