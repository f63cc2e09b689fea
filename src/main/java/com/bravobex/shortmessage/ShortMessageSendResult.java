/*
 * Immutable pair of a success flag and its explanation, set only through the constructor.
 */
package com.bravobex.shortmessage;

/**
 * 短信发送结果：{status, info}（info 为网关返回的说明）
 */
public class ShortMessageSendResult {

	private boolean status;

	private String info;

	public ShortMessageSendResult(boolean status, String info) {
		this.status = status;
		this.info = info;
	}

	public boolean getStatus() {
		return status;
	}

	public String getInfo() {
		return info;
	}
}
