/*
 * Walks the public mz site without logging in: page views, share text, registration with a code
 * and a recommender, then the booking confirmation and the order submission. Codes are not read
 * from messages; they are taken from the WebRegistrationCache maps, keyed by phone, which the
 * getCode endpoints fill.
 */
package com.lanlador.beautiHouse.mz;

import static org.junit.Assert.assertEquals;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.content;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.model;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.request;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.view;

import org.junit.Test;

import com.bravobex.ApiTestSupport;
import com.lanlador.beautiHouse.cache.WebRegistrationCache;
import com.lanlador.beautiHouse.member.model.MemberInfo;
import com.lanlador.beautiHouse.member.service.impl.MemberInfoService;
import com.lanlador.beautiHouse.vouchers.IVoucherService;
import com.lanlador.beautiHouse.vouchers.Voucher;

/**
 * 公众网站 mz：页面、分享内容、注册页（短信验证码，被推荐者得代金券）、预约下单
 */
public class MZControllerTest extends ApiTestSupport {

	@Test
	public void pagesShareRegisterAndBook() throws Exception {
		// 验证码模板（短信经 chanzor.url 发到网关替身）
		template(116, "验证码${verificationCode}，${timeLimit}分钟内有效");

		mvc.perform(get("/mz/index.do")).andExpect(view().name("/mz/web-html/index"));
		// The id given as shareUserId is placed at the end of the register link in the shared
		// text.
		mvc.perform(get("/share/Service/getShareContent.do").param("shareUserId", "m1"))
				.andExpect(content().string("分享得优惠 http://www.shop.example/mz/Service/register.do?recommenderId=m1"));
		mvc.perform(get("/mz/Service/register.do").param("recommenderId", "m1"))
				.andExpect(view().name("/mz/web-html/registerPage")).andExpect(model().attribute("recommenderId", "m1"));

		// 注册页：获取验证码，再以验证码注册
		mvc.perform(get("/mz/getCode.do").param("phone", "13600000001")).andExpect(content().string("ok"));
		// The code is taken from registerUserCache for this phone, so getCode.do has to run first.
		String code = WebRegistrationCache.registerUserCache.get("13600000001").getCode().toString();
		String reply = mvc.perform(post("/mz/registUser.do").param("phone", "13600000001").param("code", code)
				.param("recommenderId", "m1")).andReturn().getResponse().getContentAsString();
		// 被推荐注册的会员得到一张50元代金券
		Voucher voucher = new Voucher();
		// The registration reply is JSON whose id belongs to the new member; that id is used as
		// the voucher owner to find the voucher the recommended member received.
		voucher.setOwnerId(json.readTree(reply).get("id").asText());
		assertEquals(50d, mvcContext.getBean(IVoucherService.class).getList(voucher).get(0).getMoney(), 0);

		// 预约：确认页带入填写的数据，验证码正确后下单
		mvc.perform(post("/mz/getBook3.do").param("serverdate", "12/20/2026").param("servertime", "09:00").param("selectOption", "420102")
				.param("serviceAddress", "花园小区").param("detailedAddress", "1栋1号").param("moreDemand", "无").param("serviceId", "s1").param("comId", "s1"))
				.andExpect(view().name("/mz/web-html/booking3")).andExpect(request().attribute("dateAndTime", "2026-12-20 09:00"));
		// The confirmation step above gets the date as month/day/year and the time as a separate
		// field, and the page receives them joined as 2026-12-20 09:00. The reply of this call is
		// not checked; only the entry it leaves in OrderUserCache is used.
		mvc.perform(get("/mz/getCodeOrder.do").param("phone", "13600000002"));
		String orderCode = WebRegistrationCache.OrderUserCache.get("13600000002").getCode().toString();
		mvc.perform(post("/mz/submitOrderUser.do").param("phone", "13600000002").param("code", orderCode).param("time", "2026-12-20 09:00")
				.param("selectOption", "420102").param("address", "花园小区").param("detaAdd", "1栋1号").param("demand", "无").param("serviceId", "s1"))
				.andExpect(content().string("success"));
		// No member with this phone is created earlier in this test, so finding one shows that
		// submitting the order registered the caller.
		MemberInfo booked = mvcContext.getBean(MemberInfoService.class).getOne(new MemberInfo("13600000002"));
		assertEquals("13600000002", booked.getPhone());
	}
}
