package RenleNor;

import java.net.http.HttpResponse;
import java.util.Map;

/**
 * Sends prepared OAuth params to their access token URL and puts the answer's fields into the params.
 * The grant type goes under its OAuth 2.0 name (RFC 6749); one that has none goes as given.
 */
public abstract class RequestHandler {
	private static final Map<String, String> GRANT_TYPES = Map.of("client", "client_credentials", "code", "authorization_code",
			"refresh", "refresh_token", "password", "password");
	/** Form field and the param it comes from; empty params are left out. */
	private static final String[][] FIELDS = { { "grant_type", "granttype" }, { "client_id", "client_id" },
			{ "client_secret", "client_secret" }, { "redirect_uri", "callbackurl" }, { "code", "verifier" } };

	public void execute(RequestParams params) throws ServiceException {
		RequestParams form = new RequestParams();
		for (String[] f : FIELDS) {
			form.set(f[0], params.get(f[1]));
		}
		String grantType = params.get("granttype");
		form.set("grant_type", grantType == null ? null : GRANT_TYPES.getOrDefault(grantType.toLowerCase(), grantType));
		try {
			String answer = send(params.get("OAuthAccessTokenUrl"), form.toQueryString(true).replaceFirst("^\\?", "")).body();
			JsonRowReader.read(answer, "/json", Map.of()).get(0).forEach(params::set);
		} catch (ComponentException e) {
			throw ExceptionFactory.authError(e.getMessage());
		}
	}

	/** Sends the url-encoded form to the URL. */
	protected abstract HttpResponse<String> send(String url, String form);
}
