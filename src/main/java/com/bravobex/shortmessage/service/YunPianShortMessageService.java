/*
 * Sends text messages through the Yunpian single-send HTTP API, records the attempts in the
 * short_message log, and builds login verification on top of that. sendVerificationCode sends a
 * random six-digit code and, only if the send succeeds, stores it in the caller's map under the
 * phone number. validateVerificationCode later checks a code against that map: it counts wrong
 * entries, enforces the time limit and consumes the code on success. A correct code then yields a
 * member with a fresh token.
 */
package com.bravobex.shortmessage.service;

import com.lanlador.beautiHouse.base.model.Page;
import com.lanlador.beautiHouse.base.model.PageQuery;
import com.lanlador.beautiHouse.member.model.MemberInfo;
import com.lanlador.beautiHouse.member.service.IMemberInfoService;
import com.lanlador.beautiHouse.system.model.UserInfo;
import com.lanlador.beautiHouse.template.message.IMessageTemplateService;
import com.lanlador.communicate.shortmessage.ShortMessageTempleteType;
import com.bravobex.shortmessage.IShortMessageDao;
import com.bravobex.shortmessage.ShortMessage;
import com.bravobex.shortmessage.ShortMessageSendResult;
import com.bravobex.shortmessage.code.verification.VerificationCodeSnapshoot;
import com.bravobex.status.Response;
import com.bravobex.util.UUIDUtils;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import org.apache.commons.lang.StringUtils;
import org.apache.http.NameValuePair;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.CloseableHttpResponse;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.CloseableHttpClient;
import org.apache.http.impl.client.HttpClients;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.util.EntityUtils;
import org.apache.log4j.Logger;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * 云片短信（单条发送接口 sms/single_send.json），网关地址与 apikey 见 sms.properties
 */
@Service("yunPianShortMessageService")
@Transactional
public class YunPianShortMessageService implements ShortMessageService {

	private static final Logger LOGGER = Logger.getLogger(YunPianShortMessageService.class);

	/** 验证码有效时长（分钟） */
	private static final int VERIFICATION_CODE_MINUTES = 5;

	/** 验证码可输错的次数，输错这么多次即作废 */
	private static final int VERIFICATION_CODE_ATTEMPTS = 5;

	/**
	 * Shared across calls and used for the code digits.
	 */
	private static final SecureRandom RANDOM = new SecureRandom();

	@Resource
	private IShortMessageDao shortMessageDao;

	@Resource
	private IMessageTemplateService messageTemplateService;

	@Resource
	private IMemberInfoService memberInfoService;

	@Override
	public ShortMessageSendResult send(String mobilePhoneNumber, String content) {
		// Delegates with a null sender name, which the log row stores as null.
		return send(null, mobilePhoneNumber, content);
	}

	@Override
	public ShortMessageSendResult send(String senderName, String mobilePhoneNumber, String content) {
		ShortMessageSendResult result;
		HttpPost post = new HttpPost(SmsSettings.get("yunpian.url"));
		List<NameValuePair> form = new ArrayList<>();
		form.add(new BasicNameValuePair("apikey", SmsSettings.get("yunpian.apikey")));
		form.add(new BasicNameValuePair("mobile", mobilePhoneNumber));
		form.add(new BasicNameValuePair("text", content));
		post.setEntity(new UrlEncodedFormEntity(form, java.nio.charset.StandardCharsets.UTF_8));
		// A new HTTP client is created per call, and try-with-resources closes both the response
		// and the client.
		try (CloseableHttpClient client = HttpClients.createDefault();
				CloseableHttpResponse response = client.execute(post)) {
			String body = EntityUtils.toString(response.getEntity(), "UTF-8");
			JsonObject reply = JsonParser.parseString(body).getAsJsonObject();
			// code 为 0 表示发送成功，msg 为网关说明
			result = new ShortMessageSendResult(reply.get("code").getAsInt() == 0, reply.get("msg").getAsString());
		} catch (Exception e) {
			// Any failure, including network errors, non-JSON bodies or missing code or msg
			// fields, becomes a false result instead of an exception.
			LOGGER.warn("短信发送出错", e);
			result = new ShortMessageSendResult(false, "短信发送出错：" + e.getMessage());
		}

		// The log row is written once the outcome is known, for failures as well as successes.
		ShortMessage shortMessage = new ShortMessage();
		shortMessage.setSenderName(senderName);
		shortMessage.setMobilePhoneNumber(mobilePhoneNumber);
		shortMessage.setContent(content);
		shortMessage.setSendTime(new Date());
		shortMessage.setStatus(result.getStatus());
		shortMessage.setInfo(result.getInfo());
		shortMessageDao.save(shortMessage);
		return result;
	}

	@Override
	public ShortMessageSendResult sendVerificationCode(UserInfo sender,
			HashMap<String, VerificationCodeSnapshoot> snapshoots, String mobilePhoneNumber) {
		if (StringUtils.isEmpty(mobilePhoneNumber)) {
			return new ShortMessageSendResult(false, "手机号码不能为空");
		}
		// nextInt(900000) gives 0 to 899999, so the code always has six digits, from 100000 to
		// 999999.
		String code = String.valueOf(100000 + RANDOM.nextInt(900000));
		Map<String, String> dataMap = new HashMap<String, String>();
		dataMap.put("verificationCode", code);
		dataMap.put("timeLimit", String.valueOf(VERIFICATION_CODE_MINUTES));
		dataMap.put("step", "登录");
		String content;
		try {
			// A template error or an empty template result falls back to the fixed text below,
			// which carries the code and the 5-minute limit.
			content = messageTemplateService.getMessage(ShortMessageTempleteType.LoginValidateCodeTemplete, dataMap);
		} catch (Exception e) {
			LOGGER.warn("登录验证码短信模板不可用，使用默认文字", e);
			content = null;
		}
		if (StringUtils.isEmpty(content)) {
			content = "您的验证码是" + code + "，" + VERIFICATION_CODE_MINUTES + "分钟内有效。";
		}
		ShortMessageSendResult result = send(sender == null ? null : sender.getUserName(), mobilePhoneNumber, content);
		// Because the code is stored only after a successful send, a failed send leaves any
		// earlier code for the number in force. A successful send replaces the earlier code and so
		// starts a fresh failure count.
		if (result.getStatus()) {
			// The caller's HashMap is shared across requests, so every read and write of it here
			// holds its lock.
			synchronized (snapshoots) {
				snapshoots.put(mobilePhoneNumber, new VerificationCodeSnapshoot(code, System.currentTimeMillis()));
			}
		}
		return result;
	}

	@Override
	public Response validateVerificationCode(HashMap<String, VerificationCodeSnapshoot> snapshoots,
			String mobilePhoneNumber, String verificationCode) {
		Response response = new Response(false);
		VerificationCodeSnapshoot snapshoot;
		synchronized (snapshoots) {
			// A null phone number is treated as having no code.
			snapshoot = mobilePhoneNumber == null ? null : snapshoots.get(mobilePhoneNumber);
		}
		if (snapshoot == null || verificationCode == null || !verificationCode.equals(snapshoot.getCode())) {
			if (snapshoot != null) {
				synchronized (snapshoots) {
					// Example: with five allowed attempts, the fifth wrong code removes the entry,
					// after which even the right code is refused. The identity check stops this
					// from removing a newer code sent in the meantime.
					if (snapshoot.addFailure() >= VERIFICATION_CODE_ATTEMPTS && snapshoots.get(mobilePhoneNumber) == snapshoot) {
						snapshoots.remove(mobilePhoneNumber);
					}
				}
			}
			response.setMessage("验证码错误");
		} else if (System.currentTimeMillis() - snapshoot.getCreateTimeMillis() > VERIFICATION_CODE_MINUTES * 60000L) {
			// The limit is 5 × 60000 = 300000 ms. An expired entry is reported here but stays in
			// the map until it is replaced or removed by wrong entries.
			response.setMessage("验证码已过期");
		} else {
			boolean current;
			synchronized (snapshoots) {
				// Checking identity and removing under one lock makes the code single-use: of two
				// concurrent correct submissions, only one finds it current.
				current = snapshoots.get(mobilePhoneNumber) == snapshoot;
				if (current) {
					snapshoots.remove(mobilePhoneNumber);
				}
			}
			if (!current) {
				response.setMessage("验证码错误");
				return response;
			}
			// Gets the member for this phone number from saveUnknownExistMember, sets a fresh
			// token from UUIDUtils.getUUID32 and saves it before returning the member's value form
			// as data.
			MemberInfo memberInfo = memberInfoService.saveUnknownExistMember(mobilePhoneNumber);
			memberInfo.setToken(UUIDUtils.getUUID32());
			memberInfoService.update(memberInfo);
			response.setStatus(true);
			response.setMessage("登录成功");
			response.setData(memberInfo.toVO());
		}
		return response;
	}

	@Override
	public Page<ShortMessage> getPage(PageQuery<ShortMessage> pageQuery) {
		return shortMessageDao.getPage(pageQuery);
	}
}
