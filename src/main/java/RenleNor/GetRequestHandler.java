package RenleNor;

import java.net.http.HttpResponse;

/** Sends the token request as a GET with the fields in the query string. */
public class GetRequestHandler extends RequestHandler {
	@Override
	protected HttpResponse<String> send(String url, String form) {
		return RestClient.request("GET", url + (url.contains("?") ? "&" : "?") + form, null);
	}
}
