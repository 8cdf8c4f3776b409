// Stand-in for the server behind ExitPageURL, the exit page's campaign (an ad service, not
// rebuilt here): a loopback HTTP server that serves the files of one folder by name, such as
// stubs/server/campaign.json and the image it names. Other files go out as
// application/octet-stream, so that the JVM's URL.getContent() hands them on as a stream.
package campaign;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.file.Files;

public class CampaignServer {

	public static HttpServer start(String folder, int port) throws IOException {
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		server.createContext("/", exchange -> {
			File file = new File(folder, exchange.getRequestURI().getPath());
			byte[] body = file.isFile() ? Files.readAllBytes(file.toPath()) : null;
			exchange.getResponseHeaders().set("Content-Type", file.getName().endsWith(".json")
					? "application/json" : "application/octet-stream");
			exchange.sendResponseHeaders(body == null ? 404 : 200, body == null ? -1 : body.length);
			if (body != null) {
				exchange.getResponseBody().write(body);
			}
			exchange.close();
		});
		server.start();
		return server;
	}
}
