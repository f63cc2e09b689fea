/*
 * Covers three admin areas: adding members through the page and JSON endpoints, listing a member's
 * recharge records after onlineRecharge, and reviewing a gold coin record. Where a test needs data
 * in place first, it is seeded through the autowired services. Each result is then read back
 * through a paged endpoint with the page helper.
 */
package com.lanlador.beautiHouse.member;

import static org.junit.Assert.assertEquals;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.view;

import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.mock.web.MockHttpSession;

import com.fasterxml.jackson.databind.JsonNode;
import com.lanlador.beautiHouse.WebTestSupport;
import com.lanlador.beautiHouse.member.model.GoldCoinInfo;
import com.lanlador.beautiHouse.member.model.MemberInfo;
import com.lanlador.beautiHouse.member.service.IGoldCoinInfoService;
import com.lanlador.beautiHouse.member.service.IMemberInfoService;
import com.lanlador.beautiHouse.member.service.IRechargeInfoService;

/**
 * 会员管理、充值记录、金币审核。
 */
public class MemberJobsTest extends WebTestSupport {

	/**
	 * Injected from the test's Spring contexts and used to create records directly, without going
	 * through the controllers.
	 */
	@Autowired
	private IMemberInfoService memberInfoService;
	@Autowired
	private IRechargeInfoService rechargeInfoService;
	@Autowired
	private IGoldCoinInfoService goldCoinInfoService;

	/**
	 * The same paging body as in the other tests: the first page of ten, with proc as the filter.
	 */
	private JsonNode page(MockHttpSession session, String url, String proc) throws Exception {
		return read(postJson(url, session, "{\"pageIndex\":0,\"pageSize\":10,\"proc\":" + proc + "}"));
	}

	@Test
	public void addAndListMembers() throws Exception {
		MockHttpSession session = login();
		mvc.perform(get("/member/page/add.do").session(session)).andExpect(view().name("member/detail"));
		mvc.perform(postJson("/member/save.do", session, "{\"userName\":\"周先生\",\"phone\":\"13700000001\"}")).andExpect(status().isOk());
		JsonNode members = page(session, "/member/getPageList.do", "{\"phone\":\"13700000001\"}");
		assertEquals(1, members.get("total").asInt());
		JsonNode member = members.get("data").get(0);
		assertEquals("周先生", member.get("userName").asText());
		// A member saved with only a name and a phone comes back with cash 0.
		assertEquals(0, member.get("cash").asInt());
	}

	@Test
	public void rechargeRecordsOfAMember() throws Exception {
		MockHttpSession session = login();
		memberInfoService.save(new MemberInfo("m13700000002", "13700000002"));
		// The amount is passed as the string 50; afterwards the member's cash is expected to be
		// 50, with exactly one record of 50.
		rechargeInfoService.onlineRecharge("m13700000002", "50", "2026-01-01 10:00:00");
		// The filter nests the phone inside memberId, so records are matched through the linked
		// member.
		JsonNode records = page(session, "/recharge/getPageData.do", "{\"memberId\":{\"phone\":\"13700000002\"}}");
		assertEquals(1, records.get("total").asInt());
		assertEquals(50, records.get("data").get(0).get("money").asInt());
		assertEquals(50, records.get("data").get(0).get("memberId").get("cash").asInt());
	}

	@Test
	public void checkGoldCoins() throws Exception {
		MockHttpSession session = login();
		MemberInfo member = new MemberInfo("m13700000003", "13700000003");
		memberInfoService.save(member);
		GoldCoinInfo coins = new GoldCoinInfo();
		coins.setMemberId(member);
		coins.setNumber(10);
		// The record starts with review status 1; after the audit post below it must read 2.
		coins.setReviewStatus(1);
		goldCoinInfoService.save(coins);

		mvc.perform(get("/goldCoin/check/index.do").session(session)).andExpect(view().name("/goldCoin/check"));
		// Only the id and the opinion are sent, so the reviewer checked below has to come from the
		// logged-in admin session.
		mvc.perform(postJson("/goldCoin/saveOrUpdata.do", session, "{\"id\":" + coins.getId() + ",\"audit0pinion\":\"同意\"}"))
				.andExpect(status().isOk());
		JsonNode checked = page(session, "/goldCoin/getPageList.do", "{\"memberId\":{\"phone\":\"13700000003\"}}").get("data").get(0);
		assertEquals(2, checked.get("reviewStatus").asInt());
		assertEquals("同意", checked.get("audit0pinion").asText());
		assertEquals("admin", checked.get("reviewerId").get("userName").asText());
	}
}
