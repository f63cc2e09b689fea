/*
 * Holds two independent admin checks. Feedback sent by the app without a session must appear in
 * the admin feedback page. The complaint and extension pages must honour an upper time bound. An
 * APK posted as a raw multipart body must be written under the web root, then registered with a
 * version and listed.
 */
package com.lanlador.beautiHouse.other;

import static org.junit.Assert.assertEquals;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.content;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.springframework.mock.web.MockHttpSession;

import com.fasterxml.jackson.databind.JsonNode;
import com.lanlador.beautiHouse.WebTestSupport;

/**
 * 会员反馈（APP 无需登录提交）、会员投诉与推广列表、下载配置（上传安装包并登记）。
 */
public class FeedbackUploadTest extends WebTestSupport {

	@Test
	public void appFeedbackIsListedForTheAdmin() throws Exception {
		// No session is passed: the app submits feedback anonymously and gets the plain text "ok".
		mvc.perform(postJson("/menberFeedback/Service/saveFeedback.do", "{\"name\":\"张三\",\"phone\":\"13800000001\",\"feedback\":\"服务很好\"}"))
				.andExpect(content().string("ok"));
		MockHttpSession session = login();
		// The phone filter plus a very early operateTimeStart keeps the just-saved record inside
		// the range, so it is the only match.
		JsonNode page = read(postJson("/menberFeedback/getPage.do", session,
				"{\"pageIndex\":0,\"pageSize\":10,\"proc\":{\"phone\":\"13800000001\",\"operateTimeStart\":\"2000-01-01 00:00:00\"}}"));
		assertEquals(1, page.get("total").asInt());
		assertEquals("服务很好", page.get("data").get(0).get("feedback").asText());
		// The same early date is used as operateTimeEnd, so records from this run fall after it; a
		// total of 0 shows the end bound filters them out.
		for (String url : new String[] { "/memberComplaint/getPage.do", "/extension/getPage.do" }) {
			assertEquals(0, read(postJson(url, session,
					"{\"pageIndex\":0,\"pageSize\":10,\"proc\":{\"operateTimeEnd\":\"2000-01-01 00:00:00\"}}")).get("total").asInt());
		}
	}

	@Test
	public void apkUploadIsRecorded() throws Exception {
		MockHttpSession session = login();
		// a raw multipart body, parsed by the application's CommonsMultipartResolver as in a browser upload
		String body = "--b\r\nContent-Disposition: form-data; name=\"file\"; filename=\"beautyhouse.apk\"\r\n"
				+ "Content-Type: application/octet-stream\r\n\r\nAPK\r\n--b--\r\n";
		// The boundary "b" in the content type must match the "--b" delimiters in the body. The
		// single part is named file, has filename beautyhouse.apk and its content is the three
		// bytes APK.
		String reply = mvc.perform(post("/configureUpload/uploadApk.do").session(session)
				.contentType("multipart/form-data; boundary=b").content(body.getBytes("UTF-8")))
				.andExpect(status().isOk()).andReturn().getResponse().getContentAsString();
		// The reply gives the stored path relative to the web root, not an absolute path.
		String filePath = json.readTree(reply).get("filePath").asText();
		assertEquals("resource/apkDownload/beautyhouse.apk", filePath);
		// Resolving the relative path against the servlet context root locates the written file,
		// whose bytes must be exactly APK.
		File apk = new File(servletContext.getRealPath("/"), filePath);
		assertEquals("APK", new String(Files.readAllBytes(apk.toPath()), "UTF-8"));
		// the upload lands in the web root (src/main/webapp here): leave no file behind
		Files.delete(apk.toPath());
		// Removes the now empty apkDownload and then resource directories. File.delete returns
		// false instead of throwing when a directory still has content, so other files stay.
		apk.getParentFile().delete();
		apk.getParentFile().getParentFile().delete();
		// The file is already removed, yet saving its path and version still succeeds.
		mvc.perform(postJson("/configureUpload/saveFile.do", session, "{\"filePath\":\"" + filePath + "\",\"version\":\"1.0\"}"))
				.andExpect(status().isOk());
		JsonNode list = json.readTree(mvc.perform(post("/configureUpload/getList.do").session(session))
				.andReturn().getResponse().getContentAsString());
		// Exactly one record is expected, so no other download record may exist.
		assertEquals(1, list.size());
		assertEquals("1.0", list.get(0).get("version").asText());
	}
}
