package com.lanlador.beautiHouse.vouchers;

import static org.junit.Assert.assertEquals;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

import java.util.List;

import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;

import com.lanlador.beautiHouse.WebTestSupport;
import com.lanlador.beautiHouse.cache.WebRegistrationCache;
import com.lanlador.beautiHouse.vo.RegisteredUser;

/**
 * 被推荐注册的会员得到一张50元代金券。
 */
public class VoucherTest extends WebTestSupport {

	@Autowired
	private IVoucherService voucherService;

	@Test
	public void referredMemberGetsAVoucher() throws Exception {
		WebRegistrationCache.registerUserCache.put("13655500001", new RegisteredUser("13655500001", 123456));
		String body = mvc.perform(post("/mz/registUser.do").param("phone", "13655500001").param("code", "123456")
				.param("recommenderId", "m100")).andExpect(status().isOk()).andReturn().getResponse().getContentAsString();
		String memberId = body.replaceAll(".*\"id\":\"([^\"]+)\".*", "$1");

		Voucher probe = new Voucher();
		probe.setOwnerId(memberId);
		List<Voucher> vouchers = voucherService.getList(probe);
		assertEquals(1, vouchers.size());
		assertEquals(50d, vouchers.get(0).getMoney(), 0);
	}
}
