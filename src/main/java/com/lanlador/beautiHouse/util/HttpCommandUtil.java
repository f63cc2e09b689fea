/*
 * Serializes an Authorization with JsonUtil and POSTs it, returning the reply body, or null, just
 * as HttpClientUtils returns it.
 */
package com.lanlador.beautiHouse.util;

import com.lanlador.beautiHouse.system.model.Authorization;

/**
 * 向本地媒体服务发送命令（POST 实体的 json）
 */
public class HttpCommandUtil {

	public static String execCommand(String url, Authorization entity) {
		return HttpClientUtils.doPostJson(url, JsonUtil.toJson(entity));
	}
}
