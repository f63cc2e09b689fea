/*
 * Takes one order through the admin order endpoints in sequence, all in the session from login().
 * A service category is saved through its service bean. The order is then entered, found by its
 * member phone, edited, moved to status 33, reassigned to a newly saved aunt and paid offline.
 * Each later step uses the order id read from the page query, so the steps only work in this
 * order. At the end the detail and the order log must reflect every earlier step.
 */
package com.lanlador.beautiHouse.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

import org.junit.Test;
import org.springframework.mock.web.MockHttpSession;

import com.bravobex.ApiTestSupport;
import com.fasterxml.jackson.databind.JsonNode;
import com.lanlador.beautiHouse.objectManager.model.AuntInfo;
import com.lanlador.beautiHouse.objectManager.model.ServiceCategory;
import com.lanlador.beautiHouse.objectManager.service.impl.AuntManagerService;
import com.lanlador.beautiHouse.objectManager.service.impl.ServiceCategoryService;

import smsgateway.SmsGatewayServer;

/**
 * 订单后台：客服录单、列表、改单、改状态、改派阿姨、线下支付、订单日志
 */
public class OrderInfoActionTest extends ApiTestSupport {

	@Test
	public void addListChangeStatusAndPayOffline() throws Exception {
		MockHttpSession session = login();
		// The category id is set by hand so the order JSON can refer to it as service.id.
		ServiceCategory service = new ServiceCategory("90000000001");
		service.setServiceName("日常保洁");
		mvcContext.getBean(ServiceCategoryService.class).save(service);

		// Member and address go in as nested objects, but the service only by id, so the service
		// name shown later must come from the saved category.
		JsonNode added = read(postJson("/order/addOrder.do", session, "{\"member\":{\"userName\":\"张三\",\"phone\":\"13900000001\"},"
				+ "\"address\":{\"cellName\":\"花园小区\",\"detailAddress\":\"1栋1号\"},\"service\":{\"id\":\"90000000001\"},"
				+ "\"serviceDate\":\"2026-12-20 09:00:00\",\"memo\":\"带工具\"}"));
		assertEquals("SUCCESS", added.get("status").asText());

		// Filtering by the phone just entered narrows the page to this order, so a total of
		// exactly 1 is expected.
		JsonNode page = read(postJson("/order/getPage.do", session,
				"{\"pageIndex\":0,\"pageSize\":10,\"filter\":{\"member\":{\"phone\":\"13900000001\"}}}"));
		assertEquals(1, page.get("total").asInt());
		JsonNode order = page.get("rows").get(0);
		assertEquals("日常保洁", order.at("/service/serviceName").asText());
		// 32 is the status a newly entered order carries; the later status change and payment move
		// it on from here.
		assertEquals(32, order.get("orderStatueId").asInt());
		// Every later call refers to the order by this id, so nothing below can run without this
		// page query.
		String orderId = order.get("id").asText();
		// 客服改单：没选地区时地区不变
		assertEquals("success", read(postJson("/order/update.do", session, "{\"id\":\"" + orderId + "\",\"address\":{\"cellName\":"
				+ "\"花园小区\",\"detailAddress\":\"2栋2号\"},\"service\":{\"id\":\"90000000001\"},\"serviceDate\":\"2026-12-20 09:00:00\"}"))
				.get("status").asText());

		// Only the HTTP status is checked here; the change still shows up as one of the four log
		// entries.
		mvc.perform(postJson("/order/changeStatue.do", session, "{\"id\":\"" + orderId + "\",\"orderStatueId\":33}"))
				.andExpect(status().isOk());
		// 改派阿姨：派单短信经网关替身发给新阿姨，订单记下她
		AuntInfo aunt = new AuntInfo();
		aunt.setId("a90000000001");
		aunt.setAuntName("王阿姨");
		aunt.setPhone("13700000901");
		mvcContext.getBean(AuntManagerService.class).save(aunt);
		// Registers a type 128 template whose auntNames and serviceName placeholders are filled on
		// reassignment; the expected SMS text "王阿姨：日常保洁" shows both filled from the saved aunt and
		// category.
		template(128, "${auntNames}：${serviceName}");
		// The body is an array of orderId/auntId pairs, so one call can reassign several orders;
		// here it holds one pair.
		JsonNode reassigned = read(postJson("/order/saveReDistributionInfo.do", session,
				"[{\"orderId\":\"" + orderId + "\",\"auntId\":\"a90000000001\"}]"));
		// The whole reply is the assertion message, so a failure shows what the endpoint answered.
		assertEquals(reassigned.toString(), "success", reassigned.get("status").asText());
		assertTrue(SmsGatewayServer.messages().stream().anyMatch(m -> m.mobile.equals("13700000901") && m.content.equals("王阿姨：日常保洁")));
		// 线下支付答复 {result:0}，订单变为已支付（34）、线下支付（152）
		assertEquals(0, read(get("/order/Service/offlinePay.do").param("id", orderId).param("deductions", "120")).get("result").asInt());
		// The offlinePay call carries no session. Its deductions value of 120 reappears as amount
		// 120.0.
		JsonNode detail = read(get("/order/getDetail.do").session(session).param("orderId", orderId));
		assertEquals(34, detail.at("/orderStatue/id").asInt());
		assertEquals(120.0, detail.get("amount").asDouble(), 0);
		assertEquals(152, detail.get("paymentModeId").asInt());
		// The reassigned aunt comes back as a nested object under auntId.
		assertEquals("a90000000001", detail.at("/auntId/id").asText());
		// 2栋2号 confirms the address edit made before the status change was kept.
		assertEquals("2栋2号", detail.at("/address/detailAddress").asText());

		JsonNode logs = read(get("/orderLog/getList.do").session(session).param("orderId", orderId));
		// Entries come back oldest first, so the fourth entry is the offline payment, with
		// lastStat 34.
		assertEquals(4, logs.size()); // 录单、改状态、改派、线下支付
		assertEquals(34, logs.get(3).get("lastStat").asInt());
	}
}
