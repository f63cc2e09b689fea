/*
 * Contract for sending messages, issuing and checking login verification codes, and paging the
 * send log.
 */
package com.bravobex.shortmessage.service;

import com.lanlador.beautiHouse.base.model.Page;
import com.lanlador.beautiHouse.base.model.PageQuery;
import com.lanlador.beautiHouse.system.model.UserInfo;
import com.bravobex.shortmessage.ShortMessage;
import com.bravobex.shortmessage.ShortMessageSendResult;
import com.bravobex.shortmessage.code.verification.VerificationCodeSnapshoot;
import com.bravobex.status.Response;

import java.util.HashMap;

/**
 * 短信业务：发送、验证码发送与校验、发送记录
 */
public interface ShortMessageService {

	ShortMessageSendResult send(String mobilePhoneNumber, String content);

	ShortMessageSendResult send(String senderName, String mobilePhoneNumber, String content);

	/**
	 * snapshoots is owned by the caller and keyed by phone number; YunPianShortMessageService
	 * stores each issued code in it.
	 */
	ShortMessageSendResult sendVerificationCode(UserInfo sender, HashMap<String, VerificationCodeSnapshoot> snapshoots,
			String mobilePhoneNumber);

	/**
	 * Reads and removes entries in the same caller-owned map that sendVerificationCode fills.
	 */
	Response validateVerificationCode(HashMap<String, VerificationCodeSnapshoot> snapshoots, String mobilePhoneNumber,
			String verificationCode);

	Page<ShortMessage> getPage(PageQuery<ShortMessage> pageQuery);
}
