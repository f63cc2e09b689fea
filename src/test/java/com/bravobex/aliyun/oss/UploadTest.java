/*
 * Checks the file upload and the service item content page against the file store and the back
 * office. The upload must answer with a URL under the configured bucket head and upload path, and
 * fetching that URL must return the same bytes. An item saved with markup in its content must come
 * back from the content page with those characters escaped. Both tests log in first, and the
 * upload relies on the OSS endpoint the base class sets before any test runs.
 */
package com.bravobex.aliyun.oss;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.multipart;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

import java.io.InputStream;
import java.net.URL;

import org.junit.Test;
import org.springframework.mock.web.MockHttpSession;
import org.springframework.mock.web.MockMultipartFile;

import com.bravobex.ApiTestSupport;
import com.fasterxml.jackson.databind.JsonNode;
import com.lanlador.beautiHouse.objectManager.model.ServiceCategory;

/**
 * 文件上传：经 OSS SDK 存入文件库，返回的地址可取回同一文件；服务项目介绍页的内容经转义。
 */
public class UploadTest extends ApiTestSupport {

	@Test
	public void uploadedFileIsStoredAndServedBack() throws Exception {
		// Only the byte-for-byte comparison after the round trip uses these bytes, so any short
		// array would do.
		byte[] png = { (byte) 0x89, 'P', 'N', 'G', 1, 2, 3 };
		String url = mvc.perform(multipart("/upload/fileUpload.do").file(new MockMultipartFile("file", "logo.png", "image/png", png))
				.session(login())).andExpect(status().isOk()).andReturn().getResponse().getContentAsString();
		// The response body is the bare URL. It must start with HTTP_HEAD plus UPLOAD_FILE_PATH
		// and keep the .png extension of logo.png.
		assertTrue(url, url.startsWith(OSSConfigConstants.HTTP_HEAD + OSSConfigConstants.UPLOAD_FILE_PATH) && url.endsWith(".png"));
		// Opening the URL over HTTP reaches the store on its local port, which proves the file was
		// stored and not only that a URL was built.
		try (InputStream in = new URL(url).openStream()) {
			assertArrayEquals(png, in.readAllBytes());
		}
	}

	@Test
	public void itemContentIsEscapedForTheContentPage() throws Exception {
		MockHttpSession session = login();
		// After JSON unescaping, the saved content is <b>深度</b> & "快", so it holds each of <, >, &
		// and a double quote.
		mvc.perform(postJson("/serviceCategory/save.do", session, "{\"serviceName\":\"除螨\",\"isLogicDelete\":false,"
				+ "\"itemType\":{\"id\":142},\"content\":\"<b>深度</b> & \\\"快\\\"\"}"));
		String id = null;
		for (JsonNode s : read(post("/serviceCategory/getAllService.do").session(session))) {
			if ("除螨".equals(s.get("serviceName").asText())) {
				id = s.get("id").asText();
			}
		}
		// The content page renders a view, so the item is read from the model and not from the
		// body. This request carries no session.
		ServiceCategory item = (ServiceCategory) mvc.perform(get("/mz/getContentPage.do").param("id", id)).andReturn()
				.getModelAndView().getModel().get("item");
		// Traced: < becomes &lt;, > becomes &gt;, & becomes &amp; and " becomes &quot;, while the
		// Chinese text and the spaces are kept.
		assertEquals("&lt;b&gt;深度&lt;/b&gt; &amp; &quot;快&quot;", item.getContent());
	}
}
