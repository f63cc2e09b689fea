/*
 * Per-thread holders for the current request and session. A thread that never called the setters
 * reads null, and values stay on a reused pooled thread until they are overwritten.
 */
package com.lanlador.beautiHouse.util;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

/**
 * 当前请求线程的 request 与 session（由 LoginFilter 每次请求时设置）
 */
public class SysContent {

	private static final ThreadLocal<HttpServletRequest> requestLocal = new ThreadLocal<HttpServletRequest>();

	private static final ThreadLocal<HttpSession> sessionLocal = new ThreadLocal<HttpSession>();

	public static HttpServletRequest getRequests() {
		return requestLocal.get();
	}

	public static void setRequests(HttpServletRequest request) {
		requestLocal.set(request);
	}

	public static HttpSession getSession() {
		return sessionLocal.get();
	}

	/**
	 * Affects only the calling thread.
	 */
	public static void setSession(HttpSession session) {
		sessionLocal.set(session);
	}
}
