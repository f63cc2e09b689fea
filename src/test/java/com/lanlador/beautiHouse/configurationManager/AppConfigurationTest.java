/*
 * Checks the admin endpoints for coin exchange settings, top-up policies and app adverts: each is
 * saved through a logged-in JSON post and read back through its getPage endpoint with the page
 * helper. The advert test also covers the rule that only one advert may hold a display index,
 * while the advert that holds it may be saved again with it.
 */
package com.lanlador.beautiHouse.configurationManager;

import static org.junit.Assert.assertEquals;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.content;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

import org.junit.Test;
import org.springframework.mock.web.MockHttpSession;

import com.fasterxml.jackson.databind.JsonNode;
import com.lanlador.beautiHouse.WebTestSupport;

/**
 * APP 配置：金币兑换、充值策略、APP 广告。
 */
public class AppConfigurationTest extends WebTestSupport {

	/**
	 * Builds the usual paging body, first page of ten, with proc as the filter object; for example
	 * proc {"configName":"兑换一"} gives {"pageIndex":0,"pageSize":10,"proc":{"configName":"兑换一"}}.
	 */
	private JsonNode page(MockHttpSession session, String url, String proc) throws Exception {
		return read(postJson(url, session, "{\"pageIndex\":0,\"pageSize\":10,\"proc\":" + proc + "}"));
	}

	@Test
	public void coinConfigureAndTopUpPolicy() throws Exception {
		MockHttpSession session = login();
		mvc.perform(postJson("/coinConfigure/saveOrUpdate.do", session, "{\"configName\":\"兑换一\",\"giveCoin\":100,\"cash\":5}"))
				.andExpect(content().string("ok"));
		JsonNode coins = page(session, "/coinConfigure/getPage.do", "{\"configName\":\"兑换一\"}");
		assertEquals(1, coins.get("total").asInt());
		assertEquals(100, coins.get("data").get(0).get("giveCoin").asInt());

		mvc.perform(postJson("/topUpPolicyConfig/saveOrUpdate.do", session,
				"{\"configName\":\"充500\",\"chargeMoney\":500,\"giveMoney\":50,\"giveGlodCoin\":10,\"isVisible\":1}"))
				.andExpect(status().isOk());
		JsonNode policy = page(session, "/topUpPolicyConfig/getPage.do", "{\"configName\":\"充500\"}").get("data").get(0);
		// The delta 0 asks for exactly 50.0, whether the value comes back as 50 or as 50.0.
		assertEquals(50.0, policy.get("giveMoney").asDouble(), 0);
		// remove.do takes a JSON array of objects that carry only the id.
		mvc.perform(postJson("/topUpPolicyConfig/remove.do", session, "[{\"id\":\"" + policy.get("id").asText() + "\"}]"))
				.andExpect(content().string("ok"));
		assertEquals(0, page(session, "/topUpPolicyConfig/getPage.do", "{\"configName\":\"充500\"}").get("total").asInt());
	}

	@Test
	public void adDisplayIndexIsUniqueButAnAdKeepsItsOwn() throws Exception {
		MockHttpSession session = login();
		mvc.perform(postJson("/appAdConfig/saveOrUpdate.do", session, "{\"title\":\"广告一\",\"displayIndex\":91,\"isVisible\":1}"))
				.andExpect(content().string("正在保存"));
		String id = page(session, "/appAdConfig/getPage.do", "{\"displayIndex\":91}").get("data").get(0).get("id").asText();
		// A new advert asking for index 91, which is already taken, is refused with a message
		// naming the index.
		mvc.perform(postJson("/appAdConfig/saveOrUpdate.do", session, "{\"title\":\"广告二\",\"displayIndex\":91}"))
				.andExpect(content().string("顺序91已存在"));
		// Saving with the existing id and the same index succeeds, and the count below stays 1,
		// which shows an update rather than a second row.
		mvc.perform(postJson("/appAdConfig/saveOrUpdate.do", session,
				"{\"id\":\"" + id + "\",\"title\":\"广告一改\",\"displayIndex\":91,\"isVisible\":1}"))
				.andExpect(content().string("正在保存"));
		JsonNode ads = page(session, "/appAdConfig/getPage.do", "{\"displayIndex\":91}");
		assertEquals(1, ads.get("total").asInt());
		assertEquals("广告一改", ads.get("data").get(0).get("title").asText());
	}
}
