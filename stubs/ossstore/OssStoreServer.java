// Stand-in for the Aliyun OSS file store (outside server) that UploadServicer reaches through the served
// aliyun-sdk-oss client; oss.properties points OSS_ENDPOINT and HTTP_HEAD at it.
package ossstore;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigInteger;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

/**
 * Stand-in for the OSS file store, a JDK HTTP server on 127.0.0.1. The SDK addresses an IP endpoint path-style:
 * PUT /{bucket}/{key} stores the body (kept in memory) and answers 200 with its ETag; GET /{bucket}/{key} serves
 * it back (404 with an OSS error document when absent). Start: {@code main} (port from the argument, else
 * -Doss.store.port, else 9181), or {@link #start(int)} / {@link #stop()} in-process (port 0 = any free port).
 */
public class OssStoreServer {

	/** Stored files by "bucket/key". */
	private static final Map<String, byte[]> FILES = new ConcurrentHashMap<String, byte[]>();
	private static final Map<String, String> TYPES = new ConcurrentHashMap<String, String>();
	private static HttpServer server;

	public static void main(String[] args) throws IOException {
		int port = start(args.length > 0 ? Integer.parseInt(args[0]) : Integer.getInteger("oss.store.port", 9181));
		System.out.println("OSS file store stand-in on http://127.0.0.1:" + port);
	}

	public static synchronized int start(int port) throws IOException {
		stop();
		server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
		server.createContext("/", OssStoreServer::handle);
		server.start();
		return server.getAddress().getPort();
	}

	public static synchronized void stop() {
		if (server != null) {
			server.stop(0);
			server = null;
		}
	}

	private static void handle(HttpExchange ex) throws IOException {
		String path = ex.getRequestURI().getPath().substring(1);
		String method = ex.getRequestMethod();
		if ("PUT".equals(method) && path.indexOf('/') > 0) {
			byte[] body;
			try (InputStream in = ex.getRequestBody()) {
				body = in.readAllBytes();
			}
			FILES.put(path, body);
			String type = ex.getRequestHeaders().getFirst("Content-Type");
			TYPES.put(path, type == null ? "application/octet-stream" : type);
			ex.getResponseHeaders().set("ETag", "\"" + md5(body) + "\"");
			send(ex, 200, null, new byte[0]);
		} else if ("GET".equals(method) && FILES.containsKey(path)) {
			byte[] body = FILES.get(path);
			ex.getResponseHeaders().set("ETag", "\"" + md5(body) + "\"");
			send(ex, 200, TYPES.get(path), body);
		} else {
			String code = "PUT".equals(method) ? "InvalidObjectName" : "NoSuchKey";
			send(ex, "PUT".equals(method) ? 400 : 404, "application/xml",
					("<?xml version=\"1.0\" encoding=\"UTF-8\"?><Error><Code>" + code + "</Code><Message>" + path
							+ "</Message><RequestId>0</RequestId><HostId>127.0.0.1</HostId></Error>")
							.getBytes(StandardCharsets.UTF_8));
		}
	}

	private static String md5(byte[] body) {
		try {
			return String.format("%032X", new BigInteger(1, MessageDigest.getInstance("MD5").digest(body)));
		} catch (NoSuchAlgorithmException e) {
			throw new IllegalStateException(e);
		}
	}

	private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
		ex.getResponseHeaders().set("x-oss-request-id", Long.toHexString(System.nanoTime()));
		if (type != null) {
			ex.getResponseHeaders().set("Content-Type", type);
		}
		ex.sendResponseHeaders(status, body == null || body.length == 0 ? -1 : body.length);
		if (body != null && body.length > 0) {
			try (OutputStream out = ex.getResponseBody()) {
				out.write(body);
			}
		}
		ex.close();
	}
}
