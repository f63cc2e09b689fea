/*
 * Creates an agent and an aunt through the admin endpoints and binds them. It then checks which
 * aunts count as bound and as unbound for that agent, removes the agent and checks that it is gone
 * from the paged list.
 */
package com.lanlador.beautiHouse.objectManager;

import static org.junit.Assert.assertEquals;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.content;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

import org.junit.Test;
import org.springframework.mock.web.MockHttpSession;

import com.fasterxml.jackson.databind.JsonNode;
import com.lanlador.beautiHouse.WebTestSupport;

/**
 * 代理人管理与代理人-阿姨绑定。
 */
public class AgentManagerActionTest extends WebTestSupport {

	@Test
	public void addAgentAndBindAunt() throws Exception {
		MockHttpSession session = login();
		mvc.perform(postJson("/agent/saveOrUpdate.do", session, "{\"agentName\":\"赵经理\",\"phone\":\"13900000009\"}"))
				.andExpect(status().isOk());
		// The save does not return the agent's id, so the agent is found by name in the paged
		// list.
		JsonNode agents = read(postJson("/agent/getPageList.do", session, "{\"pageIndex\":0,\"pageSize\":10,\"proc\":{\"agentName\":\"赵经理\"}}"));
		assertEquals(1, agents.get("total").asInt());
		String agentId = agents.get("data").get(0).get("id").asText();

		mvc.perform(postJson("/aunt/save.do", session, "{\"auntName\":\"孙阿姨\",\"sex\":\"女\",\"phone\":\"13900000001\",\"isLogicDelete\":false}"))
				.andExpect(status().isOk());
		String auntId = read(postJson("/aunt/pageList.do", session, "{\"pageIndex\":0,\"pageSize\":10,\"proc\":{\"phone\":\"13900000001\"}}"))
				.get("data").get(0).get("id").asText();

		// The binding endpoint takes an array of agentId and auntId pairs and answers ok.
		mvc.perform(postJson("/agentAuntR/save.do", session, "[{\"agentId\":\"" + agentId + "\",\"auntId\":\"" + auntId + "\"}]"))
				.andExpect(content().string("ok"));
		// getListByUserId gives the aunts bound to the agent: here exactly the one just bound.
		JsonNode bound = read(post("/aunt/getListByUserId.do").session(session).param("userId", agentId));
		assertEquals(1, bound.size());
		assertEquals(auntId, bound.get(0).get("id").asText());
		// getListByOn may return other aunts, but never the one already bound to this agent.
		JsonNode free = read(post("/aunt/getListByOn.do").session(session).param("userId", agentId));
		for (JsonNode a : free) {
			assertEquals(false, auntId.equals(a.get("id").asText()));
		}

		// After removal, the paged list filtered by the same name has no rows.
		mvc.perform(postJson("/agent/remove.do", session, "[{\"id\":\"" + agentId + "\"}]")).andExpect(content().string("ok"));
		assertEquals(0, read(postJson("/agent/getPageList.do", session, "{\"pageIndex\":0,\"pageSize\":10,\"proc\":{\"agentName\":\"赵经理\"}}"))
				.get("total").asInt());
	}
}
