package RenleNor;

/** OAuth defaults and the step that writes the client credentials into the request params. */
public class OAuthConstants {
	/** The fallback for a credential that is not set. */
	public static final String DEFAULT_VALUE = "";

	/** client_id, client_secret and callback_url all get the default value. */
	public static void applyDefaultCredentials(SettingsStore settings, RequestParams params, String defaultValue) {
		params.set("client_id", defaultValue);
		params.set("client_secret", defaultValue);
		params.set("callback_url", defaultValue);
	}

	/** Each credential comes from its setting, else the consumer key or secret, else the default value. */
	public static void applyCredentials(SettingsStore settings, RequestParams params, String consumerSecret,
			String consumerKey, String defaultValue) {
		params.set("client_id", StringUtils.firstNonEmpty(settings.get("OAuthClientId"), consumerKey, defaultValue));
		params.set("client_secret", StringUtils.firstNonEmpty(settings.get("OAuthClientSecret"), consumerSecret, defaultValue));
		params.set("callback_url", StringUtils.firstNonEmpty(settings.get("CallbackURL"), defaultValue));
	}
}
