package com.android.app.beautyhouse;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Function;

/**
 * A small local HTTP server standing for the web server in the app's tests: each path answers the JSON the
 * test gives (or works out from the request), and every request is kept as "METHOD /path?query[ body]".
 * Started, it points the app's setting beautyhouse.api.url at itself.
 */
public class WebServerStandIn {
	public final List<String> requests = new CopyOnWriteArrayList<>();
	private final HttpServer server;

	public WebServerStandIn() throws IOException {
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.start();
		System.setProperty("beautyhouse.api.url", "http://127.0.0.1:" + server.getAddress().getPort());
	}

	public WebServerStandIn reply(String path, String json) {
		return reply(path, request -> json);
	}

	/** answer: from the request as kept in {@link #requests} to the JSON body of the reply */
	public WebServerStandIn reply(String path, Function<String, String> answer) {
		server.createContext(path, exchange -> {
			String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
			String request = exchange.getRequestMethod() + " " + exchange.getRequestURI() + (body.isEmpty() ? "" : " " + body);
			requests.add(request);
			byte[] out = answer.apply(request).getBytes(StandardCharsets.UTF_8);
			exchange.getResponseHeaders().set("Content-Type", "application/json;charset=UTF-8");
			exchange.sendResponseHeaders(200, out.length);
			exchange.getResponseBody().write(out);
			exchange.close();
		});
		return this;
	}

	/** the last request whose "METHOD /path" starts with the given text, or null */
	public String last(String start) {
		for (int i = requests.size() - 1; i >= 0; i--) {
			if (requests.get(i).startsWith(start)) {
				return requests.get(i);
			}
		}
		return null;
	}

	public void stop() {
		server.stop(0);
		System.clearProperty("beautyhouse.api.url");
	}
}
