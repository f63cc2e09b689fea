package com.lanlador.beautiHouse.order;

import static org.junit.Assert.assertEquals;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

import org.junit.Test;
import org.springframework.mock.web.MockHttpSession;
import org.springframework.test.web.servlet.RequestBuilder;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.lanlador.beautiHouse.WebTestSupport;
import com.lanlador.beautiHouse.objectManager.model.ServiceCategory;
import com.lanlador.beautiHouse.objectManager.service.impl.ServiceCategoryService;

/**
 * 订单后台：客服录单、列表、改状态、线下支付、订单日志
 */
public class OrderInfoActionTest extends WebTestSupport {

	private JsonNode json(RequestBuilder request) throws Exception {
		String body = mvc.perform(request).andExpect(status().isOk()).andReturn().getResponse().getContentAsString();
		return new ObjectMapper().readTree(body);
	}

	@Test
	public void addListChangeStatusAndPayOffline() throws Exception {
		MockHttpSession session = login();
		ServiceCategory service = new ServiceCategory("90000000001");
		service.setServiceName("日常保洁");
		mvcContext.getBean(ServiceCategoryService.class).save(service);

		JsonNode added = json(postJson("/order/addOrder.do", session, "{\"member\":{\"userName\":\"张三\",\"phone\":\"13900000001\"},"
				+ "\"address\":{\"cellName\":\"花园小区\",\"detailAddress\":\"1栋1号\"},\"service\":{\"id\":\"90000000001\"},"
				+ "\"serviceDate\":\"2026-12-20 09:00:00\",\"memo\":\"带工具\"}"));
		assertEquals("SUCCESS", added.get("status").asText());

		JsonNode page = json(postJson("/order/getPage.do", session,
				"{\"pageIndex\":0,\"pageSize\":10,\"filter\":{\"member\":{\"phone\":\"13900000001\"}}}"));
		assertEquals(1, page.get("total").asInt());
		JsonNode order = page.get("rows").get(0);
		assertEquals("日常保洁", order.at("/service/serviceName").asText());
		assertEquals(32, order.get("orderStatueId").asInt());
		String orderId = order.get("id").asText();

		mvc.perform(postJson("/order/changeStatue.do", session, "{\"id\":\"" + orderId + "\",\"orderStatueId\":33}"))
				.andExpect(status().isOk());
		// 线下支付答复 {result:0}，订单变为已支付（34）、线下支付（152）
		assertEquals(0, json(get("/order/Service/offlinePay.do").param("id", orderId).param("deductions", "120")).get("result").asInt());
		JsonNode detail = json(get("/order/getDetail.do").session(session).param("orderId", orderId));
		assertEquals(34, detail.at("/orderStatue/id").asInt());
		assertEquals(120.0, detail.get("amount").asDouble(), 0);
		assertEquals(152, detail.get("paymentModeId").asInt());

		JsonNode logs = json(get("/orderLog/getList.do").session(session).param("orderId", orderId));
		assertEquals(3, logs.size());
		assertEquals(34, logs.get(2).get("lastStat").asInt());
	}
}
