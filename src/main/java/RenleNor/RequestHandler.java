package RenleNor;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.ObjectMapper;
import java.net.http.HttpResponse;

/** Sends prepared OAuth params to their access token URL and puts the answer's fields into the params. */
public abstract class RequestHandler {
	/** Form field and the param it comes from; empty params are left out. */
	private static final String[][] FIELDS = { { "grant_type", "granttype" }, { "client_id", "client_id" },
			{ "client_secret", "client_secret" }, { "redirect_uri", "callbackurl" }, { "code", "verifier" } };

	public void execute(RequestParams params) throws ServiceException {
		StringBuilder form = new StringBuilder();
		for (String[] f : FIELDS) {
			if (!StringUtils.isEmpty(params.get(f[1]))) {
				form.append(form.length() > 0 ? "&" : "").append(f[0]).append('=').append(StringUtils.escape(params.get(f[1])));
			}
		}
		try {
			new ObjectMapper().readTree(send(params.get("OAuthAccessTokenUrl"), form.toString()).body()).fields()
					.forEachRemaining(e -> params.set(e.getKey(), e.getValue().asText()));
		} catch (ComponentException | JsonProcessingException e) {
			throw ExceptionFactory.authError(e.getMessage());
		}
	}

	/** Sends the url-encoded form to the URL. */
	protected abstract HttpResponse<String> send(String url, String form);
}
