/*
 * Checks WeChat payment notifications posted to /Service/weixinpay.do. signed() builds one
 * notification and signs it with weixinSign, or uses a given bad sign. notice() sends a correctly
 * signed one twice, the way WeChat repeats notices. Before the valid notices, a forged notice and
 * one missing total_fee are sent for the same trade number. The final balance, order state and
 * recharge count must reflect each valid notice once, converted from fen to yuan.
 */
package com.lanlador.beautiHouse.service;

import static org.junit.Assert.assertEquals;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.content;

import java.util.SortedMap;
import java.util.TreeMap;

import org.junit.Test;
import org.springframework.test.web.servlet.request.MockHttpServletRequestBuilder;
import org.springframework.web.util.NestedServletException;

import com.lanlador.beautiHouse.WebTestSupport;
import com.lanlador.beautiHouse.member.model.MemberInfo;
import com.lanlador.beautiHouse.member.model.RechargeInfo;
import com.lanlador.beautiHouse.member.service.impl.MemberInfoService;
import com.lanlador.beautiHouse.member.service.impl.RechargeInfoService;
import com.lanlador.beautiHouse.order.model.OrderInfo;
import com.lanlador.beautiHouse.order.service.impl.OrderInfoService;

/**
 * 微信支付通知：签名正确的会员卡充值、在线充值、订单支付各只入账一次（入账失败的可重发），金额由分换算为元
 */
public class WebServiceControllerTest extends WebTestSupport {

	/**
	 * Both sends must answer SUCCESS. The count of three recharge records at the end shows the
	 * repeat did not credit again.
	 */
	private void notice(String attach, String outTradeNo, String totalFee) throws Exception {
		for (int i = 0; i < 2; i++) { // 微信会重复通知
			mvc.perform(signed(attach, outTradeNo, totalFee, null)).andExpect(content().string("SUCCESS"));
		}
	}

	/** 签名的通知（totalFee 为 null 时不带金额）；sign 为 null 时算出正确签名 */
	private MockHttpServletRequestBuilder signed(String attach, String outTradeNo, String totalFee, String sign) {
		// A TreeMap keeps parameter names in alphabetical order. The same map is both signed and
		// sent, so sign and parameters always match.
		SortedMap<String, String> params = new TreeMap<>();
		params.put("result_code", "SUCCESS");
		params.put("attach", attach);
		params.put("out_trade_no", outTradeNo);
		params.put("time_end", "20261216101010");
		if (totalFee != null) {
			params.put("total_fee", totalFee);
		}
		// sign is added to the request but never put into the map, so it is computed over the
		// other parameters only.
		MockHttpServletRequestBuilder notice = post("/Service/weixinpay.do").param("sign", sign == null ? weixinSign(params) : sign);
		params.forEach((name, value) -> notice.param(name, value));
		return notice;
	}

	@Test
	public void eachNoticeCreditsOnce() throws Exception {
		MemberInfoService members = mvcContext.getBean(MemberInfoService.class);
		members.save(new MemberInfo("m70000000001", "13700000001"));
		OrderInfoService orders = mvcContext.getBean(OrderInfoService.class);
		// The order belongs to the saved member and starts at status 33, so a payment notice can
		// move it to 34.
		orders.save(new OrderInfo("70000000001", "m70000000001", null, null, "2026-12-16 10:00:00", null, 33, "2026-12-18 09:00:00"));

		// The reply is not checked; the forged notice would have added 999.00 (99900 fen), and the
		// final 150.0 shows it added nothing.
		mvc.perform(signed("weixin_recharge", "m70000000001_1", "99900", "FORGED")); // 签名不对：不入账
		try {
			// Without total_fee the handler throws, and MockMvc rethrows it as
			// NestedServletException. Catching it lets the test go on and show that a later valid
			// notice for the same trade number still credits.
			mvc.perform(signed("weixin_recharge", "m70000000001_1", null, null)); // 缺金额：入账失败
		} catch (NestedServletException e) {
			// 微信会重发
		}
		// Amounts are in fen: 5000 gives 50.0 yuan, 10000 gives 100.0 and 12000 gives 120.0. The
		// attach value picks plain recharge, member card recharge or order payment.
		notice("weixin_recharge", "m70000000001_1", "5000");
		notice("weixin_vip_recharge", "m70000000001_2", "10000");
		notice("weixin_order_pay", "70000000001", "12000");

		// 50 + 100 = 150. The order payment of 120 leaves the member's cash unchanged, and the
		// duplicates, the forged notice and the failed notice add nothing.
		assertEquals(150.0, members.get("m70000000001").getCash(), 0); // 充值 50 + 会员卡 100
		OrderInfo order = orders.get("70000000001");
		// The order payment notice moves the order from 33 to 34 and records 120.0 yuan as paid.
		assertEquals(34, order.getOrderStatue().getId().intValue());
		assertEquals(120.0, order.getPaidUpAmount(), 0);
		RechargeInfo probe = new RechargeInfo();
		probe.setPartyA("m70000000001");
		// One record per credited notice: recharge, member card recharge and order payment.
		assertEquals(3, mvcContext.getBean(RechargeInfoService.class).getList(probe).size());
	}
}
