// Stand-in for the houseWs SOAP service the customer app calls (not in this repository); see ../shared/ref/soap.md.
package housews;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Map;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

/**
 * Stand-in for the houseWs SOAP service the customer app calls (not in this repository), as
 * ../shared/ref/soap.md describes: a JDK HTTP server on 127.0.0.1 at /houseWs/ws/houseWs (the query, e.g. ?wsdl,
 * is ignored). GET gives 200 with a small WSDL-like list of the operations (the app's probe only reads the status).
 * POST takes a SOAP 1.1 envelope, dispatches on the local name of the Body's first element, reads the JSON text of
 * that element's first child (the parameter, any namespace) and answers
 * {@code <ns2:{op}Response><return>json</return></ns2:{op}Response>}; an unknown operation or an error gives
 * 500 text/plain (a SOAP Fault would crash the app). Data are in memory ({@link HouseWsStore}).
 * Start: {@code main} (port from the argument, else -Dhousews.port, else 8090), or {@link #start(int)} /
 * {@link #stop()} in-process (port 0 = any free port).
 */
public class HouseWsServer {

	public static final String PATH = "/houseWs/ws/houseWs";
	public static final String NAMESPACE = "http://ws.houseWs.beautyhouse-service.example/";
	private static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
	private static final String[] OPERATIONS = { "getAllServiceCategroyParent", "sendCode", "login",
			"saveServiceAddress", "getAllMemberType", "saveOrderInfo", "cancelOrderInfo", "checkOpenRegionalInfo",
			"getListByDistricInfo", "modifyUserCity", "getListRechargeInfo", "balanceOfUserGoldCoinsQueries",
			"balanceOfUserQueries", "addRechargeInfo", "getListAuntInfo", "getListByGoldCoinInfo", "addGoldCoinInfo",
			"getRegionalInfoList", "modifyUser", "balancesPay", "getAllCoinConfigure", "paymentCompleted" };

	private static HttpServer server;
	private static HouseWsStore store;

	public static void main(String[] args) throws IOException {
		int port = args.length > 0 ? Integer.parseInt(args[0]) : Integer.getInteger("housews.port", 8090);
		port = start(port);
		System.out.println("houseWs stand-in: http://127.0.0.1:" + port + PATH);
	}

	/** 启动（数据重新播种），返回实际端口 */
	public static synchronized int start(int port) throws IOException {
		stop();
		store = new HouseWsStore();
		server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
		server.createContext(PATH, HouseWsServer::handle);
		server.start();
		return server.getAddress().getPort();
	}

	public static synchronized void stop() {
		if (server != null) {
			server.stop(0);
			server = null;
		}
	}

	/** 发给该手机号、还未用掉的登录验证码（代替短信） */
	public static String code(String phone) {
		return store.code(phone);
	}

	private static void handle(HttpExchange ex) throws IOException {
		try {
			if ("GET".equals(ex.getRequestMethod())) {
				StringBuilder wsdl = new StringBuilder("<?xml version=\"1.0\" encoding=\"UTF-8\"?><definitions"
						+ " xmlns=\"http://schemas.xmlsoap.org/wsdl/\" name=\"HouseWsService\" targetNamespace=\""
						+ NAMESPACE + "\"><portType name=\"HouseWs\">");
				for (String op : OPERATIONS) wsdl.append("<operation name=\"").append(op).append("\"/>");
				send(ex, 200, "text/xml;charset=utf-8", wsdl.append("</portType></definitions>").toString());
			} else if ("POST".equals(ex.getRequestMethod())) {
				byte[] body;
				try (InputStream in = ex.getRequestBody()) {
					body = in.readAllBytes();
				}
				DocumentBuilderFactory f = DocumentBuilderFactory.newInstance();
				f.setNamespaceAware(true);
				Document doc = f.newDocumentBuilder().parse(new ByteArrayInputStream(body));
				Element call = firstChild(firstChild(doc.getDocumentElement(), "Body"), null);
				if (call == null) {
					send(ex, 500, "text/plain;charset=utf-8", "no operation in the SOAP Body");
					return;
				}
				String op = call.getLocalName();
				Element param = firstChild(call, null);
				String json = param == null ? "" : param.getTextContent().trim();
				JsonObject p = json.isEmpty() ? new JsonObject() : JsonParser.parseString(json).getAsJsonObject();
				Map<String, Object> reply = store.call(op, p);
				if (reply == null) {
					send(ex, 500, "text/plain;charset=utf-8", "unknown operation " + op);
					return;
				}
				send(ex, 200, "text/xml;charset=utf-8", "<?xml version=\"1.0\" encoding=\"UTF-8\"?>"
						+ "<soap:Envelope xmlns:soap=\"http://schemas.xmlsoap.org/soap/envelope/\"><soap:Body><ns2:" + op
						+ "Response xmlns:ns2=\"" + NAMESPACE + "\"><return>" + escape(GSON.toJson(reply))
						+ "</return></ns2:" + op + "Response></soap:Body></soap:Envelope>");
			} else {
				send(ex, 405, "text/plain;charset=utf-8", "GET or POST only");
			}
		} catch (Exception e) {
			e.printStackTrace();
			send(ex, 500, "text/plain;charset=utf-8", String.valueOf(e));
		}
	}

	/** 第一个子元素（localName 为 null 时不看名字） */
	private static Element firstChild(Element parent, String localName) {
		if (parent == null) return null;
		for (Node n = parent.getFirstChild(); n != null; n = n.getNextSibling())
			if (n instanceof Element && (localName == null || localName.equals(n.getLocalName()))) return (Element) n;
		return null;
	}

	private static String escape(String s) {
		return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
	}

	private static void send(HttpExchange ex, int status, String type, String text) throws IOException {
		byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
		ex.getResponseHeaders().set("Content-Type", type);
		ex.sendResponseHeaders(status, bytes.length);
		try (OutputStream out = ex.getResponseBody()) {
			out.write(bytes);
		}
	}
}
