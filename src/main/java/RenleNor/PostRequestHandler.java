package RenleNor;

import java.net.http.HttpResponse;

/** Sends the token request as a POST form. */
public class PostRequestHandler extends RequestHandler {
	@Override
	protected HttpResponse<String> send(String url, String form) {
		return RestClient.request("POST", url, form);
	}
}
