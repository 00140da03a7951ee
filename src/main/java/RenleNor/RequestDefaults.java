package RenleNor;

import java.util.Map;

/** The options a table request starts with: the catalog and schema the query's row names, else WordPress. */
final class RequestDefaults {
	private RequestDefaults() {
	}

	static void apply(RequestParams row, Map<String, String> options) {
		options.put("catalogname", StringUtils.defaultIfEmpty(row.get("CatalogName"), "WordPress"));
		options.put("schemaname", StringUtils.defaultIfEmpty(row.get("SchemaName"), "WordPress"));
	}
}
