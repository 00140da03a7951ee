package RenleNor;

import java.util.Map;

/** Sets the request options the site's data sources share. */
public class BaseDataSource {
	public void configure(RequestParams row, Map<String, String> options, ConnectionProperties connection, String siteUrl) {
		options.put("baseUrl", siteUrl + "/wp-json");
	}
}
