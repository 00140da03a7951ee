/*
 * Gathers OAuth configuration from connection settings and the request context, writes it into a
 * RequestParams set, checks the required values and hands the params to the context for execution.
 * Each public prepare method marks PushExtraOAuthParams false and goes through executeRequest,
 * executeRequests or executeAuthorize. Each of those runs loadConnectionSettings, then
 * writeParams, then the validations, in that order. The public fields carry state between these
 * steps and stay on the instance across calls, so a value loaded once remains until a later
 * non-empty setting replaces it.
 */
package RenleNor;

public class OAuthSettings {
  
  public String callbackUrl = null;
  public String clientId = null;
  public String clientSecret = null;
  public String grantType = null;
  public String oauthVersion = null;
  public String authorizationUrl = null;
  public String accessTokenUrl = null;
  public String requestTokenUrl = null;
  public String refreshTokenUrl = null;
  public String consumerKey = null;
  public String consumerSecret = null;
  /**
   * Passed to both credential helpers as the fallback value.
   */
  public String defaultOAuthValue = OAuthConstants.DEFAULT_VALUE;
  public String jwtCertificate = null;
  public boolean useCDataCallback = false;

  /**
   * When set, this store replaces the ConnectionSettings built from the context's "connection"
   * object, in both loadConnectionSettings and writeParams.
   */
  protected SettingsStore settingsOverride = null;

  /*
   * Methods
   */

  public void prepareRequest(RequestContext context, RequestParams params) throws ServiceException {
    // Requests use a GET handler and the single execute path; prepareRequests differs only in
    // returning the array from executeAll.
    params.set("PushExtraOAuthParams", "false");
    executeRequest(context, params, new GetRequestHandler());
  }

  public RequestParams[] prepareRequests(RequestContext context, RequestParams params) throws ServiceException {
    params.set("PushExtraOAuthParams", "false");
    return executeRequests(context, params, new GetRequestHandler());
  }

  /**
   * Authorization uses a POST handler and skips the authmode, verifier and State copying done for
   * ordinary requests.
   */
  public void prepareAuthorize(RequestContext context, RequestParams params) throws ServiceException {
    params.set("PushExtraOAuthParams", "false");
    executeAuthorize(context, params, new PostRequestHandler());
  }

  /*
   * Helper methods
   */

  protected void loadConnectionSettings(RequestContext context, RequestParams params) throws ServiceException {
    // Load connection settings
    Connection connection = (Connection) context.getObject("connection");
    SettingsStore settings = settingsOverride != null
        ? settingsOverride : new ConnectionSettings(connection);

    // Only non-empty settings overwrite a field, so an empty setting leaves the value from an
    // earlier call or the initial null.
    if (!StringUtils.isNullOrEmpty(settings.get("OAuthVersion"))) {
      this.oauthVersion = settings.get("OAuthVersion");
    }
    if (!StringUtils.isNullOrEmpty(settings.get("OAuthAuthorizationUrl"))) {
      this.authorizationUrl = settings.get("OAuthAuthorizationUrl");
    }
    if (!StringUtils.isNullOrEmpty(settings.get("OAuthAccessTokenUrl"))) {
      this.accessTokenUrl = settings.get("OAuthAccessTokenUrl");
    }
    if (!StringUtils.isNullOrEmpty(settings.get("OAuthRequestTokenUrl"))) {
      this.requestTokenUrl = settings.get("OAuthRequestTokenUrl");
    }
    if (!StringUtils.isNullOrEmpty(settings.get("OAuthRefreshTokenURL"))) {
      this.refreshTokenUrl = settings.get("OAuthRefreshTokenURL");
    }
    // authscheme wins over OAuthGrantType, and scheme names match in any case. For example,
    // authscheme "oauthpassword" yields "Password" even when OAuthGrantType is set. OAuthGrantType
    // is read only when authscheme is empty or matches none of the names.
    if (!StringUtils.isNullOrEmpty(settings.get("authscheme")) &&
        (StringUtils.equalsIgnoreCase("AzurePassword", settings.get("authscheme")) ||
        StringUtils.equalsIgnoreCase("OAuthPassword", settings.get("authscheme")))) {
      this.grantType = "Password";
    } else if (!StringUtils.isNullOrEmpty(settings.get("authscheme")) &&
        StringUtils.equalsIgnoreCase("OAuthClient", settings.get("authscheme"))) {
      this.grantType = "Client";
    } else if (!StringUtils.isNullOrEmpty(settings.get("authscheme")) &&
        StringUtils.equalsIgnoreCase("OAuthImplicit", settings.get("authscheme"))) {
      this.grantType = "Implicit";
    } else if (!StringUtils.isNullOrEmpty(settings.get("authscheme")) &&
        StringUtils.equalsIgnoreCase("OAuthSAML1", settings.get("authscheme"))) {
      this.grantType = "SAML_1";
    } else if (!StringUtils.isNullOrEmpty(settings.get("authscheme")) &&
        StringUtils.equalsIgnoreCase("OAuthSAML2", settings.get("authscheme"))) {
      this.grantType = "SAML_2";
    } else if (!StringUtils.isNullOrEmpty(settings.get("OAuthGrantType"))) {
      this.grantType = settings.get("OAuthGrantType");
    }

    if (!StringUtils.isNullOrEmpty(settings.get("oauthjwtcert"))) {
      this.jwtCertificate = settings.get("oauthjwtcert");
    }
  }

  protected void writeParams(RequestContext context, RequestParams params) throws ServiceException {
    // The version goes under both "version" and "oauthversion". These are the values
    // loadConnectionSettings has just loaded.
    params.set("version", this.oauthVersion);
    params.set("OAuthAuthorizationUrl", this.authorizationUrl);
    params.set("OAuthAccessTokenUrl", this.accessTokenUrl);
    params.set("oauthversion", this.oauthVersion);
    params.set("useCDataCallback", useCDataCallback + ""); 

    Connection connection = (Connection) context.getObject("connection");
    SettingsStore settings = settingsOverride == null
        ? new ConnectionSettings(connection) : settingsOverride;

    // A store with no settings at all gets only the default value. Otherwise the consumer key and
    // secret fields go to the helper along with it.
    if (StringUtils.isEmpty(settings.getAll()))
      OAuthConstants.applyDefaultCredentials(settings, params, this.defaultOAuthValue);
    else
      OAuthConstants.applyCredentials(settings, params, this.consumerSecret, this.consumerKey,
          this.defaultOAuthValue);

    // Client id, secret and callback URL are taken from whatever params holds after the credential
    // step, and validateCredentials later checks the first two.
    this.clientId = params.get("client_id");
    this.clientSecret = params.get("client_secret");
    this.callbackUrl = params.get("callback_url");
    // The callback URL is written again under the key "callbackurl".
    params.set("callbackurl", this.callbackUrl);

    // override granttype with context granttype only if it is provided
    if (!StringUtils.isNullOrEmpty(context.getValue("granttype")))
      this.grantType = context.getValue("granttype");
    else if (!StringUtils.isNullOrEmpty(params.get("granttype")))
      this.grantType = params.get("granttype");
  }

  protected void executeAuthorize(RequestContext context, RequestParams params,
      RequestHandler r) throws ServiceException {
    // Loading must come before writeParams, which writes the loaded fields, and both must come
    // before the checks below, which test the fields they set.
    loadConnectionSettings(context, params);
    writeParams(context, params);

    // The final grant type, after the context and params overrides, is written for the handler.
    params.set("granttype", this.grantType);

    // The version must be exactly "1.0" for this check. "1.0" with no request token URL fails,
    // while an empty version skips the check.
    if (!StringUtils.isNullOrEmpty(this.oauthVersion) && this.oauthVersion.equals("1.0")
        && StringUtils.isNullOrEmpty(requestTokenUrl)) {
      throw ExceptionFactory
          .configError("The OAuthRequestTokenURL must be specified when using OAuth version 1.0.");
    }
    if (StringUtils.isNullOrEmpty(accessTokenUrl)) {
      throw ExceptionFactory
          .configError("The OAuthAccessTokenURL must be specified.");
    }
    // Case is ignored here, so "refresh" also switches the URL, as in applyCommonParams.
    if (StringUtils.equalsIgnoreCase("REFRESH", this.grantType) && !StringUtils.isNullOrEmpty(this.refreshTokenUrl)) {
      // For refresh requests the refresh token URL replaces the access token URL
      params.set("OAuthAccessTokenUrl", this.refreshTokenUrl);
    }

    // Context values are copied only when non-empty and overwrite anything written under the same
    // key above.
    if (!StringUtils.isNullOrEmpty(context.getValue("AuthToken")))
      params.set("AuthToken", context.getValue("AuthToken"));
    if (!StringUtils.isNullOrEmpty(context.getValue("AuthSecret")))
      params.set("AuthSecret", context.getValue("AuthSecret"));
    if (!StringUtils.isNullOrEmpty(context.getValue("OAuthVersion")))
      params.set("OAuthVersion", context.getValue("OAuthVersion"));

    // Validation runs after every param is set, so execution is reached only when it passes.
    this.validateCredentials();

    context.execute(r, params);
  }

  protected void executeRequest(RequestContext context, RequestParams params, RequestHandler r)
      throws ServiceException {
    applyCommonParams(context, params);

    context.execute(r, params);
  }

  /**
   * Shared preparation for executeRequest and executeRequests: the same loading and checks as
   * authorization, plus authmode, verifier and State copying.
   */
  protected void applyCommonParams(RequestContext context, RequestParams params) throws ServiceException {
    loadConnectionSettings(context, params);
    writeParams(context, params);

    params.set("granttype", this.grantType);

    if (!StringUtils.isNullOrEmpty(this.oauthVersion) && this.oauthVersion.equals("1.0")
        && StringUtils.isNullOrEmpty(requestTokenUrl)) {
      throw ExceptionFactory
          .configError("The OAuthRequestTokenURL must be specified when using OAuth version 1.0.");
    }
    if (StringUtils.isNullOrEmpty(accessTokenUrl)) {
      throw ExceptionFactory
          .configError("The OAuthAccessTokenURL must be specified.");
    }
    if (StringUtils.equalsIgnoreCase("REFRESH", this.grantType) && !StringUtils.isNullOrEmpty(this.refreshTokenUrl)) {
      // For refresh requests the refresh token URL replaces the access token URL
      params.set("OAuthAccessTokenUrl", this.refreshTokenUrl);
    }

    String authMode = context.getValue("authmode");
    if (!StringUtils.isNullOrEmpty(authMode)) {
      // "web" in any case becomes "Web"; any other non-empty value, such as "desktop", becomes
      // "App".
      if (authMode.toLowerCase().equals("web"))
        params.set("authmode", "Web");
      else
        params.set("authmode", "App");
    }

    // The context key "Verifier" is written under the lowercase key "verifier".
    if (!StringUtils.isNullOrEmpty(context.getValue("Verifier")))
      params.set("verifier", context.getValue("Verifier"));

    if (!StringUtils.isNullOrEmpty(context.getValue("AuthToken")))
      params.set("AuthToken", context.getValue("AuthToken"));
    if (!StringUtils.isNullOrEmpty(context.getValue("AuthSecret")))
      params.set("AuthSecret", context.getValue("AuthSecret"));
    if (!StringUtils.isNullOrEmpty(context.getValue("State")))
      params.set("State", context.getValue("State"));
    if (!StringUtils.isNullOrEmpty(context.getValue("OAuthVersion")))
      params.set("OAuthVersion", context.getValue("OAuthVersion"));

    this.validateCredentials();
  }

  public RequestParams[] executeRequests(RequestContext context, RequestParams params,
      RequestHandler r) throws ServiceException {
    applyCommonParams(context, params);

    return context.executeAll(r, params);
  }

  /**
   * Credentials are required unless a JWT certificate is set or the grant type is PASSWORD or
   * SAML_1 in any case. For example, authscheme OAuthClient with no secret throws, while
   * OAuthPassword with no client id passes.
   */
  protected void validateCredentials() throws ServiceException {
    // Only validate client ID and client secret if a JWT certificate is not
    // being supplied (this has the authentication built in)
    // Similarly for PASSWORD and SAML_1, client ID and client secret are
    // optional
    if (StringUtils.isNullOrEmpty(this.jwtCertificate) && !StringUtils.equalsIgnoreCase(this.grantType,
        "PASSWORD")
        && !StringUtils.equalsIgnoreCase(this.grantType, "SAML_1"))
      if (StringUtils.isNullOrEmpty(this.clientId) || StringUtils.isNullOrEmpty(this.clientSecret))
        throw ExceptionFactory
            .authError("The OAuthClientId and OAuthClientSecret values must be specified.");
  }

  /*
   * Getters/Setters
   */
  public void setSettingsOverride(SettingsStore settings) {
    // Takes effect at the next prepare call, since the store is read on each load and write.
    this.settingsOverride = settings;
  }
}
