/*
 * Writes an object as JSON straight to a servlet response, printing write errors rather than
 * propagating them.
 */
package com.lanlador.beautiHouse.util;

import java.io.IOException;

import javax.servlet.http.HttpServletResponse;

/**
 * 直接向 response 输出 json
 */
public class RenderKit {

	public static void renderObjectJson(HttpServletResponse response, Object obj) {
		// Set before getWriter, so the writer encodes in UTF-8.
		response.setContentType("application/json;charset=UTF-8");
		try {
			response.getWriter().write(JsonUtil.toJson(obj));
			response.getWriter().flush();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
}
