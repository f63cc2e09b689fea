/*
 * Checks SMS templates of type 141. It saves an enabled template and a disabled one, finds the
 * disabled one, and enables it. It then renders type 141 through the service bean. Finally it
 * deletes both, after which rendering type 141 yields null.
 */
package com.lanlador.beautiHouse.template;

import static org.junit.Assert.assertEquals;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.content;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.springframework.mock.web.MockHttpSession;

import com.fasterxml.jackson.databind.JsonNode;
import com.lanlador.beautiHouse.WebTestSupport;
import com.lanlador.beautiHouse.template.message.IMessageTemplateService;

/**
 * 短信模板：保存、启用（同类型其他模板停用），按类型用 FreeMarker 渲染启用的模板，删除。
 */
public class MessageTemplateTest extends WebTestSupport {

	@Test
	public void enabledTemplateOfATypeIsRendered() throws Exception {
		MockHttpSession session = login();
		// The first template of type 141 starts enabled, so the later enable has another template
		// to turn off.
		mvc.perform(postJson("/messageTemplate/saveOrUpdate.do", session,
				"{\"content\":\"旧验证码（测试）${verificationCode}\",\"templateType\":{\"id\":141},\"enable\":1}")).andExpect(status().isOk());
		mvc.perform(postJson("/messageTemplate/saveOrUpdate.do", session,
				"{\"content\":\"您的验证码是${verificationCode}，${timeLimit}分钟内有效（测试）\",\"templateType\":{\"id\":141},\"enable\":0}"))
				.andExpect(status().isOk());
		// The enable 0 filter and the newer template's own content narrow the page to that
		// template.
		JsonNode page = json.readTree(mvc.perform(postJson("/messageTemplate/pageList.do", session,
				"{\"pageIndex\":0,\"pageSize\":10,\"proc\":{\"enable\":0,\"content\":\"分钟内有效（测试）\"}}")).andReturn().getResponse().getContentAsString());
		int newId = page.get("data").get(0).get("id").asInt();
		// Enable takes both the id and the type, and turns off the other type 141 template; the
		// rendered text below shows only the new one is used.
		mvc.perform(postJson("/messageTemplate/enable.do", session, "{\"id\":" + newId + ",\"templateType\":{\"id\":141}}"))
				.andExpect(content().string("ok"));

		// The keys match the template's placeholders: verificationCode becomes 123456 and
		// timeLimit becomes 5.
		Map<String, String> data = new HashMap<String, String>();
		data.put("verificationCode", "123456");
		data.put("timeLimit", "5");
		IMessageTemplateService service = mvcContext.getBean(IMessageTemplateService.class);
		assertEquals("您的验证码是123456，5分钟内有效（测试）", service.getMessage(141, data));

		// 删除这两条模板（不留下启用的 141 模板）
		JsonNode mine = json.readTree(mvc.perform(postJson("/messageTemplate/pageList.do", session,
				"{\"pageIndex\":0,\"pageSize\":10,\"proc\":{\"content\":\"（测试）\"}}")).andReturn().getResponse().getContentAsString());
		// Both templates contain （测试）, so the content filter finds exactly these two.
		assertEquals(2, mine.get("total").asInt());
		// Both ids go in one array, so a single remove call deletes them together.
		mvc.perform(postJson("/messageTemplate/remove.do", session, "[{\"id\":" + mine.get("data").get(0).get("id").asInt()
				+ "},{\"id\":" + mine.get("data").get(1).get("id").asInt() + "}]")).andExpect(content().string("ok"));
		// With no enabled type 141 template left, getMessage returns null.
		assertEquals(null, service.getMessage(141, data));
	}
}
