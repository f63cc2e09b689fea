/*
 * Saves an order, an aunt and an order-aunt link through the services, then asks
 * /order/Service/pushOrder.do to push that order. It takes broadcast data from DataPool until it
 * finds the entry for this order, then checks that entry's target page and its JSON form.
 */
package com.lanlador.beautiHouse.base.dwr;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.content;

import org.junit.Test;

import com.lanlador.beautiHouse.WebTestSupport;
import com.lanlador.beautiHouse.objectManager.model.AuntInfo;
import com.lanlador.beautiHouse.objectManager.service.impl.AuntManagerService;
import com.lanlador.beautiHouse.order.model.OrderInfo;
import com.lanlador.beautiHouse.order.service.impl.OrderInfoService;
import com.lanlador.beautiHouse.util.JsonUtil;
import com.lanlador.mrchabo.order.aunt.OrderAunt;
import com.lanlador.mrchabo.order.aunt.OrderAuntService;

/**
 * 订单推送给客服页面：推送数据进入广播池，目标页为待分配订单页
 */
public class OrderPushTest extends WebTestSupport {

	@Test
	public void pushOrderToUnallocatedPage() throws Exception {
		mvcContext.getBean(OrderInfoService.class).save(new OrderInfo("60000000001", null, null, null,
				"2026-12-16 10:00:00", "推送", 32, "2026-12-18 09:00:00"));
		// 已派给阿姨的订单（orderWorkers 指回订单）也能推送
		AuntInfo aunt = new AuntInfo();
		aunt.setId("a60000000001");
		aunt.setAuntName("李阿姨");
		mvcContext.getBean(AuntManagerService.class).save(aunt);
		OrderAunt orderAunt = new OrderAunt();
		orderAunt.setOrderId("60000000001");
		orderAunt.setAuntId("a60000000001");
		mvcContext.getBean(OrderAuntService.class).save(orderAunt);

		// Sent without a session; only the plain body success is checked.
		mvc.perform(get("/order/Service/pushOrder.do").param("orderId", "60000000001")).andExpect(content().string("success"));

		// 池中可能还有其他测试新建订单时推送的数据：取到本订单为止
		Data data;
		// Each call takes the next entry, and entries for other orders are skipped; the loop ends
		// only once an entry's source mentions this order id.
		do {
			data = DataPool.getBroadcastData();
		} while (!data.getSource().toString().contains("60000000001"));
		assertEquals("/order/unallocatedOrder/index.do", data.getDirectPage());
		String json = JsonUtil.toJson(data);
		// directPage is read through its getter above, yet it must not appear in the JSON that
		// JsonUtil produces.
		assertTrue(json, json.contains("60000000001") && json.contains("\"dataType\":\"ORDER\"") && !json.contains("directPage"));
	}
}
