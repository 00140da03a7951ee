/*
 * Exercises OAuthSettings against a local SiteStandIn server, whose /oauth/token answers a bearer
 * token only for the client id and client secret it was started with. Each test builds a
 * RequestContext holding a Connection filled from name/value pairs. It then calls prepareAuthorize
 * or prepareRequest and reads what landed in RequestParams. failure returns the ServiceException
 * message when the settings are rejected. One server serves all tests and is stopped after the
 * last.
 */
package RenleNor;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class OAuthSettingsTest {
	static SiteStandIn site;

	@BeforeAll
	static void start() throws Exception {
		site = new SiteStandIn("app", "s3cret");
	}

	@AfterAll
	static void stop() {
		site.close();
	}

	/**
	 * Settings come in name, value pairs, so the array must have an even length or the last pair
	 * reads past its end.
	 */
	static RequestContext context(String... settings) {
		Connection c = new Connection();
		for (int i = 0; i < settings.length; i += 2) {
			c.set(settings[i], settings[i + 1]);
		}
		RequestContext ctx = new RequestContext();
		ctx.setAttribute("connection", c);
		return ctx;
	}

	static String failure(RequestContext ctx) {
		return assertThrows(ServiceException.class, () -> new OAuthSettings().prepareRequest(ctx, new RequestParams())).getMessage();
	}

	@Test
	void authorizeGetsATokenAndAuthschemeWinsOverGrantType() throws Exception {
		RequestParams p = new RequestParams();
		new OAuthSettings().prepareAuthorize(context("authscheme", "oauthclient", "OAuthGrantType", "CODE", "OAuthClientId", "app",
				"OAuthClientSecret", "s3cret", "OAuthAccessTokenUrl", site.url() + "/oauth/token"), p);
		// With authscheme oauthclient, granttype is expected to be Client even though
		// OAuthGrantType says CODE. The bearer token_type can only come from the server's token
		// answer.
		assertEquals("Client", p.get("granttype"));
		assertEquals("bearer", p.get("token_type"));
	}

	@Test
	void refreshRequestGetsItsTokenFromTheRefreshUrl() throws Exception {
		// The access token URL names a path none of the server's contexts handle, so a token here
		// can only come from the refresh URL.
		RequestContext ctx = context("OAuthClientId", "app", "OAuthClientSecret", "s3cret", "OAuthAccessTokenUrl", site.url() + "/nope",
				"OAuthRefreshTokenURL", site.url() + "/oauth/token");
		ctx.setAttribute("granttype", "REFRESH");
		RequestParams p = new RequestParams();
		new OAuthSettings().prepareRequest(ctx, p);
		assertNotNull(p.get("access_token"));
	}

	@Test
	void checksThrowTheFilesMessages() {
		// Version 1.0 needs a request token URL, and the access token URL is checked before the
		// client id. The client scheme, written here with different case than in the first test,
		// also needs the secret.
		assertEquals("The OAuthRequestTokenURL must be specified when using OAuth version 1.0.", failure(context("OAuthVersion", "1.0", "OAuthAccessTokenUrl", "x")));
		assertEquals("The OAuthAccessTokenURL must be specified.", failure(context("OAuthClientId", "app")));
		assertEquals("The OAuthClientId and OAuthClientSecret values must be specified.",
				failure(context("authscheme", "OAuthClient", "OAuthClientId", "app", "OAuthAccessTokenUrl", "x")));
	}
}
