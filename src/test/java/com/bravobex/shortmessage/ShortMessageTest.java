/*
 * Exercises the short message endpoints: a verification code is requested, read back through
 * lastSms and used to log in. Customer service then sends two messages, one of them to a
 * seven-digit number that comes back with status false, and the paged list must hold both. Last, a
 * gateway status report is posted and must be answered with 200.
 */
package com.bravobex.shortmessage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.forwardedUrl;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Test;
import org.springframework.mock.web.MockHttpSession;

import com.bravobex.ApiTestSupport;
import com.fasterxml.jackson.databind.JsonNode;

/**
 * 短信：验证码经网关发到手机后凭验证码登录；客服发短信，网关拒收的号码记为失败，短信记录分页。
 */
public class ShortMessageTest extends ApiTestSupport {

	@Test
	public void verificationCodeReachesThePhoneAndLogsIn() throws Exception {
		String phone = "13600000821";
		assertTrue(read(get("/shortmessage/service/code/verification.do").param("mobilePhoneNumber", phone)).get("status").asBoolean());
		// The code is taken as the first run of six digits in the text, so the check does not
		// depend on the rest of the template.
		Matcher code = Pattern.compile("\\d{6}").matcher(lastSms(phone));
		assertTrue(code.find());

		// A wrong code is tried first and must give status false, and the correct code must still
		// log in afterwards.
		JsonNode wrong = read(get("/login/service/code/permission.do").param("mobilePhoneNumber", phone).param("verificationCode", "x"));
		assertFalse(wrong.get("status").asBoolean());
		JsonNode ok = read(get("/login/service/code/permission.do").param("mobilePhoneNumber", phone)
				.param("verificationCode", code.group()));
		assertTrue(ok.get("status").asBoolean());
		assertEquals(phone, ok.get("data").get("phone").asText());
		assertFalse(ok.get("data").get("token").asText().isEmpty());
	}

	@Test
	public void customerServiceSendsAndListsMessages() throws Exception {
		MockHttpSession session = login();
		JsonNode sent = read(post("/shortmessage/send.do").session(session).param("mobilePhoneNumber", "13600000822")
				.param("smsContent", "您的阿姨已出发"));
		assertTrue(sent.get("status").asBoolean());
		assertEquals("您的阿姨已出发", lastSms("13600000822"));
		// 1360000 has only seven digits, so the send reports false, yet it still shows up in the
		// list below as a failed record.
		assertFalse(read(post("/shortmessage/send.do").session(session).param("mobilePhoneNumber", "1360000")
				.param("smsContent", "号码不对")).get("status").asBoolean());

		JsonNode page = read(postJson("/shortmessage/pageList.do", session,
				"{\"pageIndex\":0,\"pageSize\":10,\"order1\":\"sendTime\",\"proc\":{\"senderName\":\"admin\"}}"));
		// Both sends of this test are counted, the refused one included; the rows are not assumed
		// to come in a set order, so the failed row is picked by its number.
		assertEquals(2, page.get("total").asInt());
		JsonNode failed = page.get("data").get(0).get("mobilePhoneNumber").asText().equals("1360000") ? page.get("data").get(0)
				: page.get("data").get(1);
		assertFalse(failed.get("status").asBoolean());
	}

	@Test
	public void gatewayStatusReportIsAcknowledged() throws Exception {
		// forwardedUrl(null) asserts that the report is answered directly, with no forward to a
		// view.
		mvc.perform(post("/shortmessage/service/chanzor/report/status.do").content("taskid=1&mobile=13600000822&status=10"))
				.andExpect(status().isOk()).andExpect(forwardedUrl(null));
	}
}
