package geocoding;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.StringJoiner;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

/**
 * Stand-in for the geocoding web service that LCommonUtil.geocoding, geocodingAddress and
 * geocodingKeyword call; not the real service. It answers from places.tsv beside it (address,
 * phone number, x, y):
 * /search/address?query=... matches the address exactly, /search/keyword?query=... matches the
 * query's digits against the phone numbers' digits. A hit gives
 * {"documents":[{"address_name":...,"x":"...","y":"..."}]}, a miss {"documents":[]}, and a
 * request without an Authorization header 401 with a plain-text body.
 * Run from the project root: java stubs/geocoding/GeocodingServer.java 18080
 */
public class GeocodingServer {
	static final Path PLACES = Path.of("stubs/geocoding/places.tsv");

	public static HttpServer start(int port) throws IOException {
		List<String[]> places = Files.readAllLines(PLACES).stream().filter(l -> !l.isBlank()).map(l -> l.split("\t")).toList();
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		server.createContext("/search/address", ex -> answer(ex, places, false));
		server.createContext("/search/keyword", ex -> answer(ex, places, true));
		server.start();
		return server;
	}

	static void answer(HttpExchange ex, List<String[]> places, boolean byPhone) throws IOException {
		int status = 401;
		String body = "401 Unauthorized: no Authorization header";

		if (ex.getRequestHeaders().getFirst("Authorization") != null) {
			String raw = ex.getRequestURI().getRawQuery();
			String query = raw != null && raw.startsWith("query=") ? URLDecoder.decode(raw.substring(6), StandardCharsets.UTF_8) : "";
			if (byPhone) {
				query = query.replaceAll("[^0-9]", "");
			}
			StringJoiner documents = new StringJoiner(",");
			for (String[] place : places) {
				String key = byPhone ? place[1].replaceAll("[^0-9]", "") : place[0];
				if (!query.isEmpty() && key.equals(query)) {
					documents.add(String.format("{\"address_name\":\"%s\",\"x\":\"%s\",\"y\":\"%s\"}", place[0], place[2], place[3]));
				}
			}
			status = 200;
			body = "{\"documents\":[" + documents + "]}";
		}
		byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
		ex.getResponseHeaders().set("Content-Type", (status == 200 ? "application/json" : "text/plain") + "; charset=utf-8");
		ex.sendResponseHeaders(status, bytes.length);
		ex.getResponseBody().write(bytes);
		ex.close();
	}

	public static void main(String[] args) throws IOException {
		start(Integer.parseInt(args[0]));
		System.out.println("geocoding stand-in on http://127.0.0.1:" + args[0]);
	}
}
