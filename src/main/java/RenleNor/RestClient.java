package RenleNor;

import java.io.IOException;
import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpRequest.BodyPublishers;
import java.net.http.HttpResponse;
import java.net.http.HttpResponse.BodyHandlers;
import java.util.Map;

/**
 * The REST readers' HTTP helper (java.net.http). request sends one request. An instance serves one
 * reader: send GETs the settings' url, parses the rows with the given parser and hands each to the
 * callback; emitRow passes the current row on to the request source.
 */
public class RestClient {
	private static final HttpClient HTTP = HttpClient.newHttpClient();
	private final RequestSource source;
	private ResponseParser response = new ResponseParser();

	public RestClient(RequestSource source) {
		this.source = source;
	}

	/** Sends a form body when one is given; a status of 400 or more throws with the answer's text. */
	public static HttpResponse<String> request(String method, String url, String form) {
		HttpRequest.Builder b = HttpRequest.newBuilder(URI.create(url)).method(method, form == null ? BodyPublishers.noBody() : BodyPublishers.ofString(form));
		if (form != null) {
			b.header("Content-Type", "application/x-www-form-urlencoded");
		}
		try {
			HttpResponse<String> r = HTTP.send(b.build(), BodyHandlers.ofString());
			if (r.statusCode() >= 400) {
				throw new ComponentException(r.statusCode(), method + " " + url + ": " + r.body());
			}
			return r;
		} catch (IOException | InterruptedException e) {
			throw new ComponentException(0, method + " " + url + ": " + e, e);
		}
	}

	public ResponseParser getResponse() {
		return response;
	}

	public void send(ResponseParser parser, Options settings, RowCallback callback) throws EngineException {
		parser.keepFields(response);
		response = parser;
		for (Map<String, String> row : parser.parse(request(settings.get("requestType"), settings.get("url"), null), settings)) {
			callback.onRow(parser.setRow(row));
		}
	}

	public void emitRow() {
		source.addRow(response.toDataRow());
	}
}
