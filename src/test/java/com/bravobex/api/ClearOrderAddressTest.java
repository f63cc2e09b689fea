/*
 * Drives the maintenance URL that gives orders holding only an old service address a new address.
 * Without a back-office session it must refuse and change nothing. Once logged in, it must build
 * the new address name from the old cell name and detail and assign it to the order's member. The
 * helper saves an old address and an order under the same id, so each order points at its own old
 * address.
 */
package com.bravobex.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.content;

import org.junit.Test;

import com.lanlador.beautiHouse.WebTestSupport;
import com.lanlador.beautiHouse.member.model.ServiceAddress;
import com.lanlador.beautiHouse.member.service.IServiceAddressService;
import com.lanlador.beautiHouse.order.model.OrderInfo;
import com.lanlador.beautiHouse.order.service.IOrderInfoService;

/**
 * 维护（登录后台后）：为只有旧服务地址的订单生成新地址。
 */
public class ClearOrderAddressTest extends WebTestSupport {

	@Test
	public void ordersWithOnlyAnOldAddressGetANewOne() throws Exception {
		IOrderInfoService orders = mvcContext.getBean(IOrderInfoService.class);
		oldOrder(orders, "i8order1", "阳光花园", "3栋2单元");
		oldOrder(orders, "i8order2", "月亮湾", null);

		// Without the session the reply is the plain text no permision, and the null check below
		// shows no order was converted.
		mvc.perform(get("/api/clear/order/address.do")).andExpect(content().string("no permision")); // 未登录后台
		assertNull(orders.get("i8order1").getNewAddress());
		mvc.perform(get("/api/clear/order/address.do").session(login())).andExpect(content().string("success"));
		OrderInfo cleared = orders.get("i8order1");
		// Cell name and detail are joined with no separator: 阳光花园 plus 3栋2单元 gives 阳光花园3栋2单元. The
		// member id is taken from the order.
		assertEquals("阳光花园3栋2单元", cleared.getNewAddress().getName());
		assertEquals("i8member1", cleared.getNewAddress().getPeopleId());
		// A null detail adds nothing, so the name is the cell name alone.
		assertEquals("月亮湾", orders.get("i8order2").getNewAddress().getName());
	}

	private void oldOrder(IOrderInfoService orders, String id, String cellName, String detailAddress) {
		ServiceAddress old = new ServiceAddress();
		old.setId(id);
		old.setCellName(cellName);
		old.setDetailAddress(detailAddress);
		mvcContext.getBean(IServiceAddressService.class).save(old);
		OrderInfo order = new OrderInfo();
		order.setId(id);
		order.setMemberId("i8member1");
		order.setAddressId(id);
		orders.save(order);
	}
}
