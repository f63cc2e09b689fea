// Stand-in for the houseWs SOAP service the customer app calls (not in this repository): its SOAP endpoint.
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

import org.springframework.context.support.ClassPathXmlApplicationContext;

/**
 * Stand-in for the houseWs SOAP service the customer app calls (not in this repository), this system's own service
 * over the web server's data: a JDK HTTP server on 127.0.0.1 at /houseWs/ws/houseWs (the query, e.g. ?wsdl, is
 * ignored). GET answers 200 with no body (the app's probe only reads the status). POST takes a SOAP 1.1 envelope,
 * dispatches on the local name of the Body's first element, reads the JSON text of that element's first child (the
 * parameter, any namespace) and answers {@code <ns2:{op}Response><return>json</return></ns2:{op}Response>}; an
 * unknown operation or an error gives 500 text/plain (a SOAP Fault would crash the app). The operations
 * ({@link HouseWsOperations}) work on the web server's database through its root Spring context, loaded at the
 * start (jdbc.properties, a -D of the same name overriding it, as for the web server).
 */
public class HouseWsServer {

	public static final String PATH = "/houseWs/ws/houseWs";
	public static final String NAMESPACE = "http://ws.houseWs.beautyhouse-service.example/";
	private static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

	private static HouseWsOperations operations;

	/** Starts on the port of the argument, else -Dhousews.port, else 8090, after loading the web server's root context. */
	public static void main(String[] args) throws IOException {
		int port = args.length > 0 ? Integer.parseInt(args[0]) : Integer.getInteger("housews.port", 8090);
		operations = new HouseWsOperations(new ClassPathXmlApplicationContext("applicationContext.xml"));
		HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
		server.createContext(PATH, HouseWsServer::handle);
		server.start();
		System.out.println("houseWs stand-in: http://127.0.0.1:" + port + PATH);
	}

	private static void handle(HttpExchange ex) throws IOException {
		try {
			if ("GET".equals(ex.getRequestMethod())) {
				ex.sendResponseHeaders(200, -1);
				ex.close();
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
				Map<String, Object> reply = operations.call(op, p);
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
