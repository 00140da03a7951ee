/*
 * STAND-IN for tests and the example only, not part of the library: a small HTTP server that stands in
 * for a WordPress site's REST API. It runs on the JDK's com.sun.net.httpserver on a free loopback port
 * and computes every answer from the request and the data file site.json beside this file (read from
 * stubs/RenleNor/ under the working directory). /wp-json/wp/v2/ serves types, taxonomies and the
 * collections, in pages of at most the data's per_page_max rows (so a small file shows paging), with
 * a Link rel="next" header while pages remain. /rest/v1/<list> serves the lists as {"found": n,
 * "<list>": [...]}, paged by offset and number, or by page (from 1) and number. Its /oauth/token
 * stands in for an OAuth sign-in service (see token).
 */
package RenleNor;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public class SiteStandIn implements AutoCloseable {
	private static final ObjectMapper JSON = new ObjectMapper();
	private final JsonNode data;
	private final HttpServer server;
	private String clientId;
	private String clientSecret;

	public SiteStandIn() throws IOException {
		this(JSON.readTree(new File("stubs/RenleNor/site.json")));
	}

	/** Serves the given data, in the form of site.json, in place of the file. */
	public SiteStandIn(JsonNode data) throws IOException {
		this.data = data;
		server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
		server.createContext("/wp-json/wp/v2/", this::wpV2);
		server.createContext("/rest/v1/", this::restV1);
		server.createContext("/oauth/token", this::token);
		server.start();
	}

	/** Its /oauth/token, a stand-in sign-in service, accepts only this client id and secret. */
	public SiteStandIn(String clientId, String clientSecret) throws IOException {
		this();
		this.clientId = clientId;
		this.clientSecret = clientSecret;
	}

	/** The site's address, such as http://127.0.0.1:40123. */
	public String url() {
		return "http://127.0.0.1:" + server.getAddress().getPort();
	}

	@Override
	public void close() {
		server.stop(0);
	}

	/** The fields of the query string and of the form body (a POST's). */
	static Map<String, String> query(HttpExchange ex) throws IOException {
		Map<String, String> q = new HashMap<>();
		String raw = Objects.toString(ex.getRequestURI().getRawQuery(), "") + "&" + new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
		for (String term : raw.split("&")) {
			String[] kv = term.split("=", 2);
			q.put(URLDecoder.decode(kv[0], StandardCharsets.UTF_8), kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
		}
		return q;
	}

	static void send(HttpExchange ex, int status, String body) throws IOException {
		byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
		ex.getResponseHeaders().set("Content-Type", "application/json");
		ex.sendResponseHeaders(status, bytes.length);
		try (OutputStream out = ex.getResponseBody()) {
			out.write(bytes);
		}
	}

	/** Answers a new token for the client it was started with, for an OAuth 2.0 grant type. */
	private void token(HttpExchange ex) throws IOException {
		Map<String, String> q = query(ex);
		if (clientId == null || !clientId.equals(q.get("client_id")) || !clientSecret.equals(q.get("client_secret"))) {
			send(ex, 401, "{\"error\":\"invalid_client\"}");
			return;
		}
		if (!List.of("client_credentials", "authorization_code", "refresh_token", "password").contains(q.getOrDefault("grant_type", ""))) {
			send(ex, 400, q.containsKey("grant_type") ? "{\"error\":\"unsupported_grant_type\"}" : "{\"error\":\"invalid_request\"}");
			return;
		}
		send(ex, 200, "{\"access_token\":\"" + java.util.UUID.randomUUID() + "\",\"token_type\":\"bearer\",\"expires_in\":3600}");
	}

	private void wpV2(HttpExchange ex) throws IOException {
		String name = ex.getRequestURI().getPath().substring("/wp-json/wp/v2/".length());
		Map<String, String> q = query(ex);
		if (name.equals("types") || name.equals("taxonomies")) {
			send(ex, 200, data.get(name).toString().replace("{site}", url()));
			return;
		}
		JsonNode all = data.path("collections").get(name);
		if (all == null) {
			send(ex, 404, "{\"code\":\"rest_no_route\"}");
			return;
		}
		// status defaults to publish, as on a site; context=edit adds the edit-only fields
		List<String> statuses = Arrays.asList(q.getOrDefault("status", "publish").split(","));
		ArrayNode rows = JSON.createArrayNode();
		for (JsonNode row : all) {
			if (row.has("status") && !statuses.contains(row.get("status").asText()) || q.containsKey("id") && !row.get("id").asText().equals(q.get("id"))) {
				continue;
			}
			ObjectNode copy = row.deepCopy();
			if (!"edit".equals(q.get("context"))) {
				data.get("edit_only").forEach(f -> copy.remove(f.asText()));
			}
			rows.add(copy);
		}
		int perPage = Math.min(Integer.parseInt(q.getOrDefault("per_page", "10")), data.get("per_page_max").asInt());
		int page = Integer.parseInt(q.getOrDefault("page", "1"));
		ArrayNode slice = JSON.createArrayNode();
		for (int i = (page - 1) * perPage; i < Math.min(rows.size(), page * perPage); i++) {
			slice.add(rows.get(i));
		}
		if (page * perPage < rows.size()) {
			String rest = String.valueOf(ex.getRequestURI().getRawQuery()).replaceAll("^null$|(^|&)page=[^&]*", "");
			ex.getResponseHeaders().set("Link", "<" + url() + ex.getRequestURI().getPath() + "?" + rest + "&page=" + (page + 1) + ">; rel=\"next\"");
		}
		send(ex, 200, slice.toString());
	}

	private void restV1(HttpExchange ex) throws IOException {
		String name = ex.getRequestURI().getPath().substring("/rest/v1/".length());
		JsonNode all = data.path("lists").get(name);
		Map<String, String> q = query(ex);
		if (all == null) {
			send(ex, 404, "{\"error\":\"unknown_list\"}");
			return;
		}
		int number = Integer.parseInt(q.getOrDefault("number", "20"));
		int offset = q.containsKey("page") ? (Integer.parseInt(q.get("page")) - 1) * number : Integer.parseInt(q.getOrDefault("offset", "0"));
		if (offset > 0 && offset >= all.size()) {
			send(ex, 400, "{\"error\":\"invalid_offset\"}");
			return;
		}
		ObjectNode answer = JSON.createObjectNode().put("found", all.size());
		ArrayNode rows = answer.putArray(name);
		for (int i = offset; i < Math.min(all.size(), offset + number); i++) {
			rows.add(all.get(i));
		}
		send(ex, 200, answer.toString());
	}
}
