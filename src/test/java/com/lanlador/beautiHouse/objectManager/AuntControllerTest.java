/*
 * Goes through the aunt admin pages: two aunts are saved and the paged list is filtered by phone,
 * sex, creation date and enabled flag. One aunt is disabled through a fetch-change-save round trip
 * and then removed. The remaining aunt's service bindings are saved twice to check that the second
 * save replaces the first.
 */
package com.lanlador.beautiHouse.objectManager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.content;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.mock.web.MockHttpSession;

import com.fasterxml.jackson.databind.JsonNode;
import com.lanlador.beautiHouse.WebTestSupport;
import com.lanlador.beautiHouse.objectManager.model.AuntServiceRelation;
import com.lanlador.beautiHouse.objectManager.service.IAuntServiceRelationService;
import com.lanlador.beautiHouse.util.MD5Util;

/**
 * 阿姨管理：新增、按条件分页、修改、删除、绑定服务。
 */
public class AuntControllerTest extends WebTestSupport {

	@Autowired
	private IAuntServiceRelationService auntServiceRelationService;

	/**
	 * Pages /aunt/pageList.do with proc as the filter, first page of ten.
	 */
	private JsonNode page(MockHttpSession session, String proc) throws Exception {
		return read(postJson("/aunt/pageList.do", session, "{\"pageIndex\":0,\"pageSize\":10,\"proc\":" + proc + "}"));
	}

	@Test
	public void addFilterEditDeleteAndBindServices() throws Exception {
		MockHttpSession session = login();
		mvc.perform(postJson("/aunt/save.do", session, "{\"auntName\":\"张阿姨\",\"sex\":\"女\",\"phone\":\"13800000001\",\"isLogicDelete\":false,\"isEnabled\":true}"))
				.andExpect(status().isOk());
		mvc.perform(postJson("/aunt/save.do", session, "{\"auntName\":\"李师傅\",\"sex\":\"男\",\"phone\":\"13800000002\",\"isLogicDelete\":false,\"isEnabled\":true}"))
				.andExpect(status().isOk());

		// 按性别和创建日期筛选（创建时间为查询条件时按创建时间排序）
		String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
		// The phone 1380000 matches both aunts as a partial number, so it is the sex filter that
		// narrows the result to one.
		JsonNode men = page(session, "{\"phone\":\"1380000\",\"sex\":\"男\",\"createTime\":\"" + today + "\"}");
		assertEquals(1, men.get("total").asInt());
		JsonNode man = men.get("data").get(0);
		assertEquals("李师傅", man.get("auntName").asText());
		assertTrue(man.get("isMale").asBoolean());
		// The login name is the phone number itself.
		assertEquals("13800000002", man.get("username").asText());
		// The password is the result of MD5Util.encypt on the last six digits of the phone:
		// 13800000002 gives 000002.
		assertEquals(MD5Util.encypt("000002"), man.get("password").asText());
		String manId = man.get("id").asText();

		// 修改：停用
		JsonNode detail = json.readTree(mvc.perform(postJson("/aunt/getDetail.do", session, "{\"id\":\"" + manId + "\"}"))
				.andReturn().getResponse().getContentAsString());
		((com.fasterxml.jackson.databind.node.ObjectNode) detail).put("isEnabled", false);
		// The whole detail object is sent back with only isEnabled changed, so the save sees every
		// other field as it was.
		mvc.perform(postJson("/aunt/save.do", session, detail.toString())).andExpect(status().isOk());
		assertEquals(1, page(session, "{\"phone\":\"1380000\",\"isEnabled\":false}").get("total").asInt());

		// 删除（逻辑删除）
		mvc.perform(postJson("/aunt/remove.do", session, "[{\"id\":\"" + manId + "\"}]")).andExpect(content().string("ok"));
		// After the logical delete only one aunt with that phone prefix is still listed, so
		// removed rows are left out of the default list.
		assertEquals(1, page(session, "{\"phone\":\"1380000\"}").get("total").asInt());

		// 绑定服务：再次保存时替换原有绑定
		String womanId = page(session, "{\"phone\":\"1380000\"}").get("data").get(0).get("id").asText();
		// womanId comes from the single row left after the man's removal; this first save binds
		// her to s1 and s2.
		mvc.perform(postJson("/auntServiceRelation/save.do", session,
				"[{\"auntId\":\"" + womanId + "\",\"serviceId\":\"s1\"},{\"auntId\":\"" + womanId + "\",\"serviceId\":\"s2\"}]"))
				.andExpect(content().string("ok"));
		mvc.perform(postJson("/auntServiceRelation/save.do", session, "[{\"auntId\":\"" + womanId + "\",\"serviceId\":\"s3\"}]"))
				.andExpect(content().string("ok"));
		List<AuntServiceRelation> bound = auntServiceRelationService.getList(new AuntServiceRelation(null, womanId, null));
		assertEquals(1, bound.size());
		// Only s3 is left after the second save; the s1 and s2 bindings from the first save are
		// gone.
		assertEquals("s3", bound.get(0).getServiceId());
	}
}
