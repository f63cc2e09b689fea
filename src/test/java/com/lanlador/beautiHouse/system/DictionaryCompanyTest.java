/*
 * Checks the data dictionary endpoints, the company info save and read, and the business
 * dictionary cache. The dictionary checks read the seeded order statuses and payment modes. The
 * company test creates a record, then updates it through the id it reads back. The cache test
 * reads a static map with no request, relying on it being filled at start-up.
 */
package com.lanlador.beautiHouse.system;

import static org.junit.Assert.assertEquals;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.content;

import org.junit.Test;
import org.springframework.mock.web.MockHttpSession;

import com.fasterxml.jackson.databind.JsonNode;
import com.lanlador.beautiHouse.WebTestSupport;
import com.lanlador.beautiHouse.cache.BusDictionaryCache;

/**
 * 数据字典查询、启动时载入的业务字典缓存、公司信息。
 */
public class DictionaryCompanyTest extends WebTestSupport {

	@Test
	public void orderStatusesAndPaymentModesFromTheSeed() throws Exception {
		MockHttpSession session = login();
		// The 1 in the path selects the parent entry whose children are the order statuses.
		JsonNode statuses = read(post("/systemDictionary/getDataDictionary/1.do").session(session));
		StringBuilder ids = new StringBuilder();
		for (JsonNode d : statuses) {
			ids.append(d.get("id").asInt()).append(' ');
		}
		// Joining the ids with a trailing space checks both the set of statuses and their order in
		// one comparison.
		assertEquals("32 33 34 35 78 ", ids.toString());
		// pid 10 is the parent of the payment modes; the seed holds four of them.
		JsonNode modes = read(post("/systemDictionary/getDataDictionary/getChildDataDictionaryByPId.do").session(session).param("pid", "10"));
		assertEquals(4, modes.size());
	}

	@Test
	public void companyInfoIsSavedAndReadBack() throws Exception {
		MockHttpSession session = login();
		// No id is sent, so this save creates the company record; the reply is plain "ok".
		mvc.perform(postJson("/companyInfo/saveOrUpdate.do", session, "{\"weixin\":\"meijia\",\"weibo\":\"@meijia\"}"))
				.andExpect(content().string("ok"));
		JsonNode company = read(post("/companyInfo/getData.do").session(session));
		assertEquals("meijia", company.get("weixin").asText());
		// Sending the numeric id read back makes this an update of the same record, changing
		// weixin and adding mainPage.
		mvc.perform(postJson("/companyInfo/saveOrUpdate.do", session,
				"{\"id\":" + company.get("id").asInt() + ",\"weixin\":\"meijia2\",\"mainPage\":\"http://127.0.0.1/\"}"))
				.andExpect(content().string("ok"));
		// getData returns a single object, and it now shows the updated weixin value.
		assertEquals("meijia2", read(post("/companyInfo/getData.do").session(session)).get("weixin").asText());
	}

	@Test
	public void paramLoadFillsTheBusinessDictionaryCacheAtStartUp() {
		// Each cache entry is keyed by its own busDictionaryKey, so looking up a key returns an
		// entry carrying that same key.
		assertEquals("operateAdd", BusDictionaryCache.busDictionary.get("operateAdd").getBusDictionaryKey());
		assertEquals("operateDelete", BusDictionaryCache.busDictionary.get("operateDelete").getBusDictionaryKey());
	}
}
