/*
 * Holds a Params object and, when startCommonHttpConnect is called, runs a CommonHTTPConnect for
 * it on a new thread.
 */
package com.android.app.beautyhouse.connection;

/**
 * 通用HTTP请求创建类
 */
public class CommonHTTPCommunication {
	Params params;

	/**
	 * 初始化
	 * 
	 * @param params
	 *            请求参数
	 */
	public CommonHTTPCommunication(Params params) {
		this.params = params;
	}

	/**
	 * 初始化完通用请求后开启，才能够执行请求，不启动是不工作的
	 */
	public void startCommonHttpConnect() {
		new Thread(new CommonHTTPConnect(params)).start();
	}
}
