// Stand-in for the outside SMS gateways the server sends through (Yunpian's single_send.json API used by
// YunPianShortMessageService, and the sms.aspx XML API used by com.lanlador.beautiHouse.util.MessageUtils).
package smsgateway;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

/**
 * Stand-in for the outside SMS gateways: a JDK HTTP server on 127.0.0.1 (port from the first argument or
 * system property sms.gateway.port, default 9180; src/main/resources/sms.properties points the server there).
 * It keeps every message it accepts, in memory (and prints it), and answers in the two formats the clients read:
 * <ul>
 * <li>POST /v2/sms/single_send.json (form apikey, mobile, text): Yunpian's JSON reply {code, msg}, code 0 on success;</li>
 * <li>POST or GET /sms.aspx (form action=send, account, password, mobile, content): the XML reply
 * &lt;returnsms&gt;&lt;returnstatus&gt;Success|Faild&lt;/returnstatus&gt;&lt;message&gt;…&lt;/message&gt;&lt;/returnsms&gt;.</li>
 * </ul>
 * A mobile number that is not 11 digits, an empty text or a missing key/account is refused, as the gateways do.
 */
public class SmsGatewayServer {

	/** One accepted message. */
	public static class Message {
		public final String mobile;
		public final String content;

		Message(String mobile, String content) {
			this.mobile = mobile;
			this.content = content;
		}
	}

	private static final List<Message> MESSAGES = new ArrayList<>();

	/** The messages accepted so far (a copy). */
	public static List<Message> messages() {
		synchronized (MESSAGES) {
			return new ArrayList<>(MESSAGES);
		}
	}

	public static HttpServer start(int port) throws IOException {
		HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
		server.createContext("/v2/sms/single_send.json", SmsGatewayServer::yunpian);
		server.createContext("/sms.aspx", SmsGatewayServer::smsAspx);
		server.start();
		return server;
	}

	public static void main(String[] args) throws IOException {
		int port = args.length > 0 ? Integer.parseInt(args[0]) : Integer.getInteger("sms.gateway.port", 9180);
		start(port);
		System.out.println("SMS gateway stand-in on http://127.0.0.1:" + port);
	}

	private static void yunpian(HttpExchange exchange) throws IOException {
		Map<String, String> form = form(exchange);
		String mobile = form.get("mobile");
		String text = form.get("text");
		Map<String, Object> answer = new HashMap<>();
		if (isEmpty(form.get("apikey"))) {
			answer.put("code", -1);
			answer.put("msg", "非法的apikey");
		} else if (mobile == null || !mobile.matches("\\d{11}") || isEmpty(text)) {
			answer.put("code", 2);
			answer.put("msg", isEmpty(text) ? "参数 text 不能为空" : "参数 mobile 格式不正确");
		} else {
			keep(mobile, text);
			answer.put("code", 0);
			answer.put("msg", "发送成功");
		}
		reply(exchange, "application/json;charset=utf-8", new Gson().toJson(answer));
	}

	private static void smsAspx(HttpExchange exchange) throws IOException {
		Map<String, String> form = form(exchange);
		String mobile = form.get("mobile");
		String content = form.get("content");
		String status;
		String message;
		if (!"send".equals(form.get("action")) || isEmpty(form.get("account"))) {
			status = "Faild";
			message = "用户名或密码不能为空";
		} else if (mobile == null || !mobile.matches("\\d{11}") || isEmpty(content)) {
			status = "Faild";
			message = isEmpty(content) ? "发送内容为空" : "手机号码格式不正确";
		} else {
			keep(mobile, content);
			status = "Success";
			message = "ok";
		}
		reply(exchange, "text/xml;charset=utf-8", "<?xml version=\"1.0\" encoding=\"utf-8\" ?><returnsms><returnstatus>" + status
				+ "</returnstatus><message>" + message + "</message></returnsms>");
	}

	private static void keep(String mobile, String content) {
		synchronized (MESSAGES) {
			MESSAGES.add(new Message(mobile, content));
		}
		System.out.println("SMS to " + mobile + ": " + content);
	}

	private static Map<String, String> form(HttpExchange exchange) throws IOException {
		String text = exchange.getRequestURI().getRawQuery() == null ? "" : exchange.getRequestURI().getRawQuery();
		try (InputStream in = exchange.getRequestBody()) {
			String body = new String(in.readAllBytes(), StandardCharsets.UTF_8);
			if (!body.isEmpty()) {
				text = text.isEmpty() ? body : text + "&" + body;
			}
		}
		Map<String, String> form = new HashMap<>();
		for (String pair : text.split("&")) {
			int eq = pair.indexOf('=');
			if (eq > 0) {
				form.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
						URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
			}
		}
		return form;
	}

	private static boolean isEmpty(String s) {
		return s == null || s.isEmpty();
	}

	private static void reply(HttpExchange exchange, String type, String body) throws IOException {
		byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
		exchange.getResponseHeaders().set("Content-Type", type);
		exchange.sendResponseHeaders(200, bytes.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(bytes);
		}
	}
}
