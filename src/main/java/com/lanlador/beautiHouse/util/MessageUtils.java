/*
 * Sends SMS through the gateway's form-encoded POST. sendMessage returns the gateway's XML, or a
 * synthesized Faild reply when the request throws, so send can parse either outcome through DuXML
 * and turn it into a ShortMessageSendResult.
 */
package com.lanlador.beautiHouse.util;

import com.bravobex.shortmessage.ShortMessageSendResult;
import com.bravobex.shortmessage.service.SmsSettings;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.CloseableHttpResponse;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.CloseableHttpClient;
import org.apache.http.impl.client.HttpClients;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.util.EntityUtils;
import org.dom4j.Element;

/**
 * 短信网关（sms.aspx 接口）客户端，网关地址与账号见 sms.properties。
 * 网关应答为 xml：&lt;returnsms&gt;&lt;returnstatus&gt;Success|Faild&lt;/returnstatus&gt;&lt;message&gt;…&lt;/message&gt;…&lt;/returnsms&gt;
 */
public class MessageUtils {

	/**
	 * 发送短信，返回网关应答的原始 xml（DuXML 读取）
	 */
	public static String sendMessage(String phone, String content) {
		HttpPost post = new HttpPost(SmsSettings.get("chanzor.url"));
		List<NameValuePair> form = new ArrayList<>();
		form.add(new BasicNameValuePair("action", "send"));
		form.add(new BasicNameValuePair("account", SmsSettings.get("chanzor.account")));
		form.add(new BasicNameValuePair("password", SmsSettings.get("chanzor.password")));
		form.add(new BasicNameValuePair("mobile", phone));
		form.add(new BasicNameValuePair("content", content));
		form.add(new BasicNameValuePair("sendTime", ""));
		form.add(new BasicNameValuePair("extno", ""));
		// Encodes the form in UTF-8; sendTime and extno are sent as empty values.
		post.setEntity(new UrlEncodedFormEntity(form, StandardCharsets.UTF_8));
		try (CloseableHttpClient client = HttpClients.createDefault();
				CloseableHttpResponse response = client.execute(post)) {
			return EntityUtils.toString(response.getEntity(), "UTF-8");
		} catch (Exception e) {
			// Builds a reply in the gateway's own shape so callers parse success and failure the
			// same way; the exception message is escaped to keep the XML well formed.
			return "<?xml version=\"1.0\" encoding=\"utf-8\"?><returnsms><returnstatus>Faild</returnstatus><message>"
					+ escapeXml(e.getMessage()) + "</message></returnsms>";
		}
	}

	/**
	 * 发送短信，返回发送结果（returnstatus 为 Success 时成功，info 为网关的 message）
	 */
	public static ShortMessageSendResult send(String phone, String content) {
		String xml = sendMessage(phone, content);
		Element status = DuXML.readStringXml(xml);
		// When returnstatus is itself the root, or DuXML fell back to the root, there is no
		// parent, so message is looked up under that element instead.
		Element root = status.getParent() == null ? status : status.getParent();
		String message = root.elementText("message");
		// Success needs the exact, case-sensitive text Success; a missing message element gives
		// null info.
		return new ShortMessageSendResult("Success".equals(status.getText()), message);
	}

	private static String escapeXml(String s) {
		// & is replaced first; if it were replaced last, the & in an earlier &lt; would turn a<b
		// into a&amp;lt;b instead of a&lt;b.
		return s == null ? null : s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
	}
}
