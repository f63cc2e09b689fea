/*
 * Records one issued code with its issue time in milliseconds, plus a wrong-entry counter that
 * starts at 0.
 */
package com.bravobex.shortmessage.code.verification;

/**
 * 发出的验证码及发出时间
 */
public class VerificationCodeSnapshoot {

	private String code;

	private long createTimeMillis;

	private int failures;

	public VerificationCodeSnapshoot(String code, long createTimeMillis) {
		this.code = code;
		this.createTimeMillis = createTimeMillis;
	}

	public String getCode() {
		return code;
	}

	public long getCreateTimeMillis() {
		return createTimeMillis;
	}

	/** 记一次输错，返回累计输错次数 */
	public int addFailure() {
		// Not synchronized here; YunPianShortMessageService calls it while holding the map's lock.
		return ++failures;
	}
}
