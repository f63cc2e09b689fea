/*
 * Plain holder for one HTTP request's settings: URL, request type, calling Activity, result
 * Handler, busy and error-tip flags, and a JSON body. Only getUrl does any work. It passes the
 * stored URL through ConstantsUtil.url each time it is read, so a configured server replaces the
 * host at read time, not when the URL is set.
 */
package com.android.app.beautyhouse.connection;

import android.app.Activity;
import android.os.Handler;

import com.android.app.beautyhouse.utils.ConstantsUtil;

import org.json.JSONObject;

/**
 * 一次 HTTP 请求的参数
 */
public class Params {
	private String url;
	private String requestType;
	private Activity context;
	private Handler handler;
	private boolean isShowBusy;
	/**
	 * Package-private and without a getter, so only classes in the connection package can read
	 * this flag.
	 */
	boolean isShowExceptionTip;
	private JSONObject jsonObject;

	/** 地址经 ConstantsUtil 指向设置的服务器 */
	public String getUrl() {
		return ConstantsUtil.url(url);
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public String getRequestType() {
		return requestType;
	}

	public void setRequestType(String requestType) {
		this.requestType = requestType;
	}

	public Activity getContext() {
		return context;
	}

	public void setContext(Activity context) {
		this.context = context;
	}

	public Handler getHandler() {
		return handler;
	}

	public void setHandler(Handler handler) {
		this.handler = handler;
	}

	public boolean isShowBusy() {
		return isShowBusy;
	}

	public void setShowBusy(boolean isShowBusy) {
		this.isShowBusy = isShowBusy;
	}

	public void setShowExceptionTip(boolean isShowExceptionTip) {
		this.isShowExceptionTip = isShowExceptionTip;
	}

	public JSONObject getJsonObject() {
		return jsonObject;
	}

	public void setJsonObject(JSONObject jsonObject) {
		this.jsonObject = jsonObject;
	}
}
