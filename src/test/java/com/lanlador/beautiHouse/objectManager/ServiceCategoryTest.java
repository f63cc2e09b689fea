/*
 * Tests the service catalogue in three parts. An upload of a .jsp icon must get 403 and leave no
 * file behind. A directory and an item under it are saved, the directory is renamed, the item is
 * opened in a city and then removed. Last, the app endpoint for additional services must answer
 * without a session. idOf finds records by name in the lists these endpoints return.
 */
package com.lanlador.beautiHouse.objectManager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.multipart;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.content;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

import java.io.File;

import org.junit.Test;
import org.springframework.mock.web.MockHttpSession;
import org.springframework.mock.web.MockMultipartFile;

import com.fasterxml.jackson.databind.JsonNode;
import com.lanlador.beautiHouse.WebTestSupport;

/**
 * 服务目录：目录与项目的保存、图标上传（不收 jsp）、城市项目、逻辑删除，以及 APP 调用的附加服务。
 */
public class ServiceCategoryTest extends WebTestSupport {

	/**
	 * Scans the list in order and gives the id of the first entry whose serviceName equals name,
	 * or null when none does; callers compare with null to show that an entry is absent.
	 */
	private String idOf(JsonNode list, String name) {
		for (JsonNode s : list) {
			if (name.equals(s.get("serviceName").asText())) {
				return s.get("id").asText();
			}
		}
		return null;
	}

	@Test
	public void iconUploadRefusesServerPages() throws Exception {
		// The file is where an upload named page.jsp would land under the web root, so its absence
		// shows that nothing was written.
		File page = new File(servletContext.getRealPath("/"), "resource/images/output/page.jsp");
		try {
			// The refusal is expected as 403 Forbidden.
			mvc.perform(multipart("/serviceCategory/upload.do").file(new MockMultipartFile("file", "page.jsp", "text/plain", new byte[] { 1 }))
					.session(login())).andExpect(status().isForbidden()); // 服务器会执行的页面不收
			assertFalse(page.exists());
		} finally {
			// Deletes the file in any case, so a file written by a failing run does not outlive
			// it.
			page.delete();
		}
	}

	@Test
	public void catalogueTreeAndCityItems() throws Exception {
		MockHttpSession session = login();
		// The directory is saved with itemType 144; the item below is saved with 142 and its
		// parentId set to the directory's id.
		mvc.perform(postJson("/serviceCategory/save.do", session,
				"{\"serviceName\":\"乙目录\",\"isLogicDelete\":false,\"itemType\":{\"id\":144}}")).andExpect(status().isOk());
		String dirId = idOf(read(post("/serviceCategory/getAllService.do").session(session)), "乙目录");
		mvc.perform(postJson("/serviceCategory/save.do", session, "{\"serviceName\":\"乙项目\",\"parentId\":\"" + dirId
				+ "\",\"isLogicDelete\":false,\"itemType\":{\"id\":142},\"serviceEnable\":1,\"price\":30}")).andExpect(status().isOk());
		// The item is looked up through getServiceCategory, not through getAllService.
		String itemId = idOf(read(post("/serviceCategory/getServiceCategory.do").session(session)), "乙项目");
		// 编辑目录（其子节点仍在）
		mvc.perform(postJson("/serviceCategory/save.do", session, "{\"id\":\"" + dirId
				+ "\",\"serviceName\":\"乙目录（改）\",\"isLogicDelete\":false,\"itemType\":{\"id\":144}}")).andExpect(status().isOk());
		// The renamed directory keeps its id, which shows an update rather than a new record.
		assertEquals(dirId, idOf(read(post("/serviceCategory/getAllService.do").session(session)), "乙目录（改）"));

		// 城市开通的项目：返回服务对象而非 id
		mvc.perform(postJson("/regional/save.do", session, "{\"id\":\"9901\",\"regionalName\":\"测试市\",\"isShow\":1}"))
				.andExpect(content().string("ok"));
		// The region was saved with the chosen id 9901, so this relation and the lookup below can
		// name it directly; the relation fields are city_id and item_id.
		mvc.perform(postJson("/cityItemRelationship/save.do", session, "[{\"city_id\":\"9901\",\"item_id\":\"" + itemId + "\"}]"))
				.andExpect(status().isOk());
		JsonNode cityItems = read(post("/serviceCategory/getItemsByCityId.do").session(session).param("cityId", "9901"));
		// The city lookup returns full service objects, so the name can be read from the single
		// entry.
		assertEquals(1, cityItems.size());
		assertEquals("乙项目", cityItems.get(0).get("serviceName").asText());

		mvc.perform(postJson("/serviceCategory/remove.do", session, "[{\"id\":\"" + itemId + "\"}]")).andExpect(status().isOk());
		JsonNode left = read(post("/serviceCategory/getAllService.do").session(session));
		assertEquals(null, idOf(left, "乙项目"));
		// Removing the item leaves its directory in the list.
		assertEquals(dirId, idOf(left, "乙目录（改）"));
	}

	@Test
	public void appAsksForAdditionalServicesWithoutLogin() throws Exception {
		// userId 1 with this serviceId gives exactly one additional service, id 1, marked as
		// selected.
		JsonNode extra = read(get("/serviceCategory/Service/getAdditionalService.do").param("userId", "1").param("serviceId", "12338509918"));
		assertEquals(1, extra.size());
		assertEquals(1, extra.get(0).get("id").asInt());
		assertEquals(true, extra.get(0).get("isSelected").asBoolean());
		// With no userId and serviceId 1, the list is empty.
		assertEquals(0, read(get("/serviceCategory/Service/getAdditionalService.do").param("serviceId", "1")).size());
	}
}
