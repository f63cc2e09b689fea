/*
 * Covers the customer-service back office through MockMvc with a logged-in session. An order
 * entered with the inherited helper is found again by its customer and address, updated, listed
 * with the new values, and given a visit record that is then edited. Incomplete order forms must
 * be answered with a validation message. The back-office pages must forward to their JSP views,
 * and their list endpoints must return data. The service item comes from ApiTestSupport, so it is
 * created once and reused.
 */
package com.bravobex.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.forwardedUrl;

import org.junit.Test;
import org.springframework.mock.web.MockHttpSession;

import com.bravobex.ApiTestSupport;
import com.fasterxml.jackson.databind.JsonNode;

/**
 * 客服后台：客服录入与修改订单、回访记录、未成功订单、已接订单、阿姨状态日志、来源平台、客户查找、城市与服务项目。
 */
public class CustomerServiceTest extends ApiTestSupport {

	@Test
	public void customerServiceEntersUpdatesAndVisitsAnOrder() throws Exception {
		MockHttpSession session = login();
		String orderId = order(session, "13600000811");
		// Entering the order also stored the customer by phone, so the lookup finds 王女士 and her
		// address, whose ids the update needs.
		JsonNode member = read(get("/people/member.do").session(session).param("phone_number", "13600000811")).get(0);
		assertEquals("王女士", member.get("name").asText());
		JsonNode address = read(get("/people/address.do").session(session).param("people_id", member.get("id").asText())).get(0);

		// The update keeps the existing member and address ids and changes the name, time, remarks
		// and source platform to id 2, which is listed as 微信 below.
		JsonNode updated = read(postJson("/order/updateOrder.do", session, "{\"id\":\"" + orderId + "\",\"customer\":{\"id\":\""
				+ member.get("id").asText() + "\",\"name\":\"王丽\",\"phone_number\":\"13600000811\"},\"address\":{\"id\":"
				+ address.get("id").asInt() + "},\"item\":{\"id\":\"" + item(session) + "\"},\"service_time\":\"2030-01-03 14:00:00\","
				+ "\"srcPlatform\":{\"id\":2},\"remarks\":\"改到下午\"}"));
		assertEquals("更新成功", updated.get("message").asText());
		// Filtering the visit page by order id returns this order first.
		JsonNode listed = read(post("/order/visit/getPage.do").session(session).param("id", orderId)).get("data").get(0);
		assertEquals("2030-01-03 14:00:00", listed.get("service_time").asText());
		assertEquals("微信", listed.get("srcPlatform").get("name").asText());
		assertEquals("王丽", listed.get("customer").get("name").asText());

		// 回访：保存后订单标为已回访，再修改
		assertFalse(read(post("/order/visit/record/getRecord.do").session(session).param("orderId", orderId)).get("status").asBoolean());
		JsonNode saved = read(post("/order/visit/record/save.do").session(session).param("orderId", orderId)
				.param("isSatisfied", "true").param("reason", "准时"));
		// The record id from the save reply is sent back with edit, so the same record is changed
		// and no second one is added.
		int recordId = saved.get("data").get("id").asInt();
		mvc.perform(post("/order/visit/record/edit.do").session(session).param("orderId", orderId).param("id", String.valueOf(recordId))
				.param("isSatisfied", "false").param("reason", "迟到十分钟"));
		JsonNode record = read(post("/order/visit/record/getRecord.do").session(session).param("orderId", orderId)).get("data");
		assertFalse(record.get("isSatisfied").asBoolean());
		assertEquals("迟到十分钟", record.get("reason").asText());
		// After the record exists, the visit page marks the order as visited.
		assertTrue(read(post("/order/visit/getPage.do").session(session).param("id", orderId)).get("data").get(0).get("isVisited").asBoolean());
	}

	@Test
	public void incompleteOrderFormIsAnsweredWithAMessage() throws Exception {
		MockHttpSession session = login();
		// Each form lacks one required field, and the message names it: service_time is missing
		// here, the address in the next call.
		JsonNode noTime = read(postJson("/order/create.do", session, "{\"customer\":{\"name\":\"刘先生\",\"phone_number\":\"13600000812\"},"
				+ "\"address\":{\"name\":\"小区\",\"detail\":\"一号\",\"longitude\":114.3,\"latitude\":30.5},\"item\":{\"id\":\""
				+ item(session) + "\"}}"));
		assertFalse(noTime.get("status").asBoolean());
		assertEquals("服务时间不能为空", noTime.get("message").asText());
		assertEquals("地址不能为空", read(postJson("/order/create.do", session, "{\"customer\":{\"phone_number\":\"13600000812\"},"
				+ "\"item\":{\"id\":\"" + item(session) + "\"},\"service_time\":\"2030-01-02 09:00:00\"}")).get("message").asText());
		// An update with no customer at all is refused with the message that id and phone cannot
		// both be empty.
		assertEquals("“客户标识”和“客户电话号码”不能同时为空或空字符串", read(postJson("/order/updateOrder.do", session,
				"{\"item\":{\"id\":\"" + item(session) + "\"},\"service_time\":\"2030-01-02 09:00:00\"}")).get("message").asText());
	}

	@Test
	public void backOfficePagesAndTheirLists() throws Exception {
		MockHttpSession session = login();
		// The expected URLs keep the double slash exactly as the view resolver produces it.
		mvc.perform(get("/order/visit/index.do").session(session)).andExpect(forwardedUrl("/WEB-INF/views//orderManager/visit.jsp"));
		mvc.perform(get("/order/unsuccessful/index.do").session(session)).andExpect(forwardedUrl("/WEB-INF/views//orderManager/unsuccessful.jsp"));
		mvc.perform(get("/order/visit/record/detail.do").session(session).param("orderId", "1").param("action", "save"))
				.andExpect(forwardedUrl("/WEB-INF/views//orderManager/reason.jsp"));
		mvc.perform(get("/order/worker/status/log/index.do").session(session)).andExpect(forwardedUrl("/WEB-INF/views//orderWorkerStatusLog/bsgrid.jsp"));
		mvc.perform(get("/acceptedOrders/index.do").session(session)).andExpect(forwardedUrl("/WEB-INF/views//customerService/acceptedOrders.jsp"));
		mvc.perform(get("/cityItemRelationship/configItems/index.do").session(session))
				.andExpect(forwardedUrl("/WEB-INF/views//cityItemRelationship/configItems.jsp"));

		// The first source platform in the list is named 电话.
		assertEquals("电话", read(get("/srcPlatform/list.do").session(session)).get(0).get("name").asText());
		assertTrue(read(post("/acceptedOrders/list.do").session(session)).get("data").size() > 0);
		assertTrue(read(post("/order/unsuccessful/getPage.do").session(session).param("curPage", "1")).get("success").asBoolean());

		String itemId = item(session);
		// This links the item to city 4208. The reply is not checked, and the page query below
		// confirms the link.
		mvc.perform(postJson("/cityItemRelationship/save.do", session, "[{\"city_id\":\"4208\",\"item_id\":\"" + itemId + "\"}]"));
		JsonNode page = read(postJson("/cityItemRelationship/getPage.do", session,
				"{\"pageIndex\":1,\"pageSize\":10,\"filter\":{\"city_id\":\"4208\"}}"));
		// The city_id filter returns one row, and that row holds the item id just linked.
		assertEquals(1, page.get("total").asInt());
		assertEquals(itemId, page.get("data").get(0).get("item_id").asText());
	}
}
