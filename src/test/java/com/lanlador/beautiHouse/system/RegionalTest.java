/*
 * Checks regions and districts through the admin endpoints. A province and a child city are
 * created, found by name, and the city is enabled. The city is then bound to the admin user and
 * later disabled. Enabling and disabling the city also decides whether its province appears among
 * enabled cities and provinces. Districts are added and removed through one save endpoint by the
 * state of each row.
 */
package com.lanlador.beautiHouse.system;

import static org.junit.Assert.assertEquals;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.content;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

import org.junit.Test;
import org.springframework.mock.web.MockHttpSession;

import com.fasterxml.jackson.databind.JsonNode;
import com.lanlador.beautiHouse.WebTestSupport;

/**
 * 区域、运营城市、用户管辖区域、小区/片区。
 */
public class RegionalTest extends WebTestSupport {

	/**
	 * Scans the list in order and returns the id of the first region with that exact name, or null
	 * when none matches; callers use null to assert a region is absent.
	 */
	private String idOf(JsonNode regions, String name) {
		for (JsonNode r : regions) {
			if (name.equals(r.get("regionalName").asText())) {
				return r.get("id").asText();
			}
		}
		return null;
	}

	@Test
	public void cityIsOpenedWithItsProvinceAndBoundToAUser() throws Exception {
		MockHttpSession session = login();
		// A province is a region saved with no parent; whetherOpening 0 leaves it not yet open.
		mvc.perform(postJson("/regional/save.do", session, "{\"regionalName\":\"甲省\",\"isShow\":1,\"whetherOpening\":0}"))
				.andExpect(content().string("ok"));
		String provinceId = idOf(read(post("/regional/getList.do").session(session)), "甲省");
		// The city is tied to the province through parentRegionalId, using the id looked up by
		// name.
		mvc.perform(postJson("/regional/save.do", session,
				"{\"regionalName\":\"甲市\",\"parentRegionalId\":\"" + provinceId + "\",\"isShow\":1,\"whetherOpening\":0}"))
				.andExpect(content().string("ok"));
		// getChildNodes returns only direct children of the given parent, so exactly the one new
		// city.
		JsonNode cities = read(post("/regional/getChildNodes.do").session(session).param("parentId", provinceId));
		assertEquals(1, cities.size());
		String cityId = cities.get(0).get("id").asText();

		mvc.perform(postJson("/regional/enable.do", session, "{\"id\":\"" + cityId + "\"}")).andExpect(status().isOk());
		// Enabling the city lists it among enabled cities, and its province appears among enabled
		// cities and provinces through it.
		assertEquals(cityId, idOf(read(post("/regional/getEnableCity.do").session(session)), "甲市"));
		assertEquals(provinceId, idOf(read(post("/regional/getEnableCityAndProvince.do").session(session)), "甲省"));

		// 管辖区域：页面以 user/regional 提交，按同一映射查回区域
		mvc.perform(postJson("/userManagerRegional/save.do", session, "[{\"user\":\"10000000001\",\"regional\":\"" + cityId + "\"}]"))
				.andExpect(content().string("ok"));
		// The user/regional mapping saved above is read back as full region rows for user
		// 10000000001.
		JsonNode mine = read(post("/regional/getListByUserId.do").session(session).param("userId", "10000000001"));
		assertEquals(1, mine.size());
		assertEquals("甲市", mine.get(0).get("regionalName").asText());

		mvc.perform(postJson("/regional/disable.do", session, "{\"id\":\"" + cityId + "\"}")).andExpect(status().isOk());
		// With its only city disabled, the province drops out of the enabled list, so idOf returns
		// null.
		assertEquals(null, idOf(read(post("/regional/getEnableCityAndProvince.do").session(session)), "甲省"));
	}

	@Test
	public void districtsAreAddedAndRemovedByRowState() throws Exception {
		MockHttpSession session = login();
		// Save takes an array of rows, and each row's state decides the action: "added" inserts
		// it.
		mvc.perform(postJson("/distric/save.do", session, "[{\"districName\":\"光谷花园\",\"state\":\"added\"}]"))
				.andExpect(content().string("ok"));
		// The filter matches by substring, so 光谷 finds 光谷花园.
		JsonNode page = read(postJson("/distric/getPage.do", session, "{\"pageIndex\":0,\"pageSize\":10,\"proc\":{\"districName\":\"光谷\"}}"));
		assertEquals(1, page.get("total").asInt());
		String id = page.get("data").get(0).get("id").asText();
		// A row with only its id and state "removed" deletes that district, so the same query then
		// totals 0.
		mvc.perform(postJson("/distric/save.do", session, "[{\"id\":\"" + id + "\",\"state\":\"removed\"}]"))
				.andExpect(content().string("ok"));
		assertEquals(0, read(postJson("/distric/getPage.do", session, "{\"pageIndex\":0,\"pageSize\":10,\"proc\":{\"districName\":\"光谷\"}}"))
				.get("total").asInt());
	}
}
