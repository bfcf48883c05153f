/*
 * Stand-in for the app's catalog portal, which can't be had here. A small HTTP server on loopback:
 * GET /app-portal/api (ab_group, application_version, native_language, platform, revision) answers
 * with the catalog JSON of its data folder (catalog.json), and GET /<any path>/<name> serves the
 * file <name> of that folder (the pictures and previews the catalog names); anything else is a 404.
 * "{portal}" in catalog.json stands for this server's own base URL, so the pictures' urls point here.
 *
 * Start by hand: java -cp target/classes portal.PortalStandIn 8089 [data folder, default stubs/portal/data]
 */
package portal;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

public class PortalStandIn {
	private final HttpServer server;
	private final File dataDir;

	public static void main(String[] args) throws IOException {
		File dir = new File(args.length > 1 ? args[1] : "stubs/portal/data");
		PortalStandIn portal = start(Integer.parseInt(args[0]), dir);
		System.out.println("Portal stand-in on " + portal.baseUrl() + " serving " + dir);
	}

	public static PortalStandIn start(int port, File dataDir) throws IOException {
		return new PortalStandIn(port, dataDir);
	}

	private PortalStandIn(int port, File dataDir) throws IOException {
		this.dataDir = dataDir;
		server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
		server.createContext("/", this::handle);
		server.start();
	}

	public String baseUrl() {
		return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
	}

	public void stop() {
		server.stop(0);
	}

	private void handle(HttpExchange exchange) throws IOException {
		String path = exchange.getRequestURI().getPath();
		if (!"GET".equals(exchange.getRequestMethod())) {
			send(exchange, 405, new byte[0], "text/plain");
		} else if (path.equals("/app-portal/api")) {
			String catalog = new String(Files.readAllBytes(new File(dataDir, "catalog.json").toPath()), StandardCharsets.UTF_8);
			String base = baseUrl();
			send(exchange, 200, catalog.replace("{portal}/", base).getBytes(StandardCharsets.UTF_8), "application/json");
		} else {
			File file = new File(dataDir, path.substring(path.lastIndexOf('/') + 1));
			boolean served = path.length() > 1 && file.isFile() && !file.getName().equals("catalog.json");
			if (served) {
				String type = file.getName().endsWith(".png") ? "image/png" : "image/svg+xml";
				send(exchange, 200, Files.readAllBytes(file.toPath()), type);
			} else {
				send(exchange, 404, new byte[0], "text/plain");
			}
		}
	}

	private static void send(HttpExchange exchange, int status, byte[] body, String type) throws IOException {
		exchange.getResponseHeaders().set("Content-Type", type);
		exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(body);
		}
	}
}
