/*
 * Drives one order distribution end to end: the ApiTestSupport helpers log in, create an aunt and
 * an order, and distribute the order to that aunt. The test then checks the text lastSms reports
 * for both phone numbers and the two entries added to IGtPush.SENT.
 */
package com.bravobex.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.springframework.mock.web.MockHttpSession;

import com.bravobex.ApiTestSupport;
import com.fasterxml.jackson.databind.JsonNode;
import com.gexin.rp.sdk.http.IGtPush;
import com.gexin.rp.sdk.template.NotificationTemplate;

/**
 * 派单：阿姨收到派单短信和个推推送（通知与透传订单），顾客收到订单已派发通知短信。
 */
public class OrderDistributionTest extends ApiTestSupport {

	@Test
	public void distributedOrderIsPushedToTheAuntAndNotifiedToTheCustomer() throws Exception {
		MockHttpSession session = login();
		String auntId = aunt(session, "周阿姨", "13700000831");
		String orderId = order(session, "13600000831");
		// SENT is a shared list that earlier tests may already have filled, so its size is taken
		// first and only entries from this index on belong to this distribution.
		int pushed = IGtPush.SENT.size();
		JsonNode r = distribute(session, orderId, auntId);
		assertEquals(r.toString(), "success", r.get("status").asText());

		assertEquals("周阿姨您好，2030-01-02 09:00:00擦玻璃，地址幸福路1号，客户13600000831，备注带工具", lastSms("13700000831"));
		assertEquals("您预约的擦玻璃已派给周阿姨(13700000831)，2030-01-02 09:00:00上门，地址幸福小区，客服400-000-0000",
				lastSms("13600000831"));

		assertEquals(pushed + 2, IGtPush.SENT.size());
		// The two new entries are expected in this order: the notification first, whose text
		// equals the aunt's message, then the transmission whose JSON carries the order id.
		IGtPush.Push notification = IGtPush.SENT.get(pushed), transmission = IGtPush.SENT.get(pushed + 1);
		assertEquals(auntId, notification.targets.get(0).getAlias());
		assertEquals("新订单", ((NotificationTemplate) notification.message.getData()).getTitle());
		assertEquals(lastSms("13700000831"), ((NotificationTemplate) notification.message.getData()).getText());
		assertEquals(auntId, transmission.targets.get(0).getAlias());
		assertTrue(transmission.message.getData().getTransmissionContent().contains("\"id\":\"" + orderId + "\""));
	}
}
