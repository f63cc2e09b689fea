package com.bravobex;

import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

import java.io.IOException;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.springframework.mock.web.MockHttpSession;

import com.bravobex.aliyun.oss.OSSConfigConstants;
import com.fasterxml.jackson.databind.JsonNode;
import com.sun.net.httpserver.HttpServer;
import com.lanlador.beautiHouse.WebTestSupport;
import com.lanlador.beautiHouse.template.message.IMessageTemplateService;
import com.lanlador.beautiHouse.template.message.MessageTemplate;
import com.lanlador.beautiHouse.system.model.SystemDictionary;

import ossstore.OssStoreServer;
import smsgateway.SmsGatewayServer;

/**
 * Base of the tests of the worker API, back office, SMS, upload and push jobs: starts the SMS gateway and
 * OSS file store stand-ins on free ports and points the settings at them; makes the fixtures (service item,
 * aunt, customer-service order, distribution) through the admin URLs.
 */
public abstract class ApiTestSupport extends WebTestSupport {

	private static String itemId;
	private static HttpServer smsGateway;

	@BeforeClass
	public static void startStandIns() throws IOException {
		smsGateway = SmsGatewayServer.start(0);
		String sms = "http://127.0.0.1:" + smsGateway.getAddress().getPort();
		System.setProperty("yunpian.url", sms + "/v2/sms/single_send.json");
		System.setProperty("chanzor.url", sms + "/sms.aspx");
		OSSConfigConstants.OSS_ENDPOINT = "http://127.0.0.1:" + OssStoreServer.start(0);
		OSSConfigConstants.HTTP_HEAD = OSSConfigConstants.OSS_ENDPOINT + "/" + OSSConfigConstants.BUCKET_READ_WRITE_PUBLIC + "/";
	}

	@AfterClass
	public static void stopStandIns() {
		smsGateway.stop(0);
		OssStoreServer.stop();
	}

	/** The text of the last message the gateway stand-in accepted for this phone, or null. */
	protected static String lastSms(String phone) {
		String text = null;
		for (SmsGatewayServer.Message m : SmsGatewayServer.messages()) {
			if (m.mobile.equals(phone)) {
				text = m.content;
			}
		}
		return text;
	}

	/** Makes the given template the one enabled template of its type. */
	protected void template(int type, String content) {
		IMessageTemplateService service = mvcContext.getBean(IMessageTemplateService.class);
		MessageTemplate template = new MessageTemplate();
		template.setContent(content);
		template.setTemplateType(new SystemDictionary(type));
		template.setEnable(0);
		service.saveOrUpdate(template);
		MessageTemplate enable = new MessageTemplate();
		enable.setId(template.getId());
		enable.setTemplateType(new SystemDictionary(type));
		service.enableTemplate(enable);
	}

	/** A service item (made once per run) through the admin catalogue page. */
	protected String item(MockHttpSession session) throws Exception {
		if (itemId == null) {
			mvc.perform(postJson("/serviceCategory/save.do", session, "{\"serviceName\":\"擦玻璃\",\"isLogicDelete\":false,"
					+ "\"itemType\":{\"id\":142},\"serviceEnable\":1,\"price\":50}")).andExpect(status().isOk());
			for (JsonNode s : read(post("/serviceCategory/getAllService.do").session(session))) {
				if ("擦玻璃".equals(s.get("serviceName").asText())) {
					itemId = s.get("id").asText();
				}
			}
		}
		return itemId;
	}

	/** An aunt added in the admin aunt page; her app login is her phone and its last six digits. */
	protected String aunt(MockHttpSession session, String name, String phone) throws Exception {
		mvc.perform(postJson("/aunt/save.do", session, "{\"auntName\":\"" + name + "\",\"sex\":\"女\",\"phone\":\"" + phone
				+ "\",\"isEnabled\":true,\"isLogicDelete\":false}")).andExpect(status().isOk());
		return read(postJson("/aunt/pageList.do", session, "{\"pageIndex\":0,\"pageSize\":10,\"proc\":{\"phone\":\"" + phone + "\"}}"))
				.get("data").get(0).get("id").asText();
	}

	/** An order the customer service enters for a caller; returns its id. */
	protected String order(MockHttpSession session, String customerPhone) throws Exception {
		JsonNode reply = read(postJson("/order/create.do", session, "{\"customer\":{\"name\":\"王女士\",\"phone_number\":\""
				+ customerPhone + "\"},\"address\":{\"name\":\"幸福小区\",\"detail\":\"幸福路1号\",\"longitude\":114.3,\"latitude\":30.5},"
				+ "\"item\":{\"id\":\"" + item(session) + "\"},\"service_time\":\"2030-01-02 09:00:00\",\"srcPlatform\":{\"id\":1},"
				+ "\"remarks\":\"带工具\"}"));
		if (!reply.get("status").asBoolean()) {
			throw new AssertionError(reply.toString());
		}
		for (JsonNode o : read(post("/order/visit/getPage.do").session(session).param("curPage", "1")).get("data")) {
			if (customerPhone.equals(o.path("customer").path("phone_number").asText())) {
				return o.get("id").asText();
			}
		}
		throw new AssertionError("order of " + customerPhone + " not listed");
	}

	/** Distributes the order to the aunt in the admin order page (SMS to both, push to the aunt). */
	protected JsonNode distribute(MockHttpSession session, String orderId, String auntId) throws Exception {
		template(128, "${auntNames}您好，${serviceTime}${serviceName}，地址${serviceAddress}，客户${clientPhoneNumber}，备注${memo}");
		template(135, "您预约的${serviceName}已派给${auntNamePhones}，${serviceTime}上门，地址${serviceAddress}，客服${ServicePhone}");
		return read(postJson("/order/saveDistributionInfo.do", session,
				"[{\"orderId\":\"" + orderId + "\",\"auntId\":\"" + auntId + "\",\"auntPath\":\"地铁2号线\"}]"));
	}
}
