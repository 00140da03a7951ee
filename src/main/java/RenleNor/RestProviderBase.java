package RenleNor;

/**
 * The base of the REST readers. prepare sets the queried table, its catalog schema, fresh settings,
 * the request parameters (each WHERE equality on a column, named by its internal name), the context,
 * the REST base URL and the connection; the HTTP client is made once and kept for the query's pages.
 */
public abstract class RestProviderBase {
	protected String table;
	protected RequestParams params;
	protected TableInfo schema;
	protected Options settings;
	protected RequestSource context;
	protected RestClient client;
	protected String baseUrl;
	protected Connection connection;

	protected void prepare(RequestSource source) {
		context = source;
		connection = source.getConnection();
		table = source.getTableName();
		schema = source.getSchema();
		settings = new Options();
		baseUrl = connection.get("url") + "/wp-json";
		if (client == null) {
			client = new RestClient(source);
		}
		params = new RequestParams(StringUtils.defaultIfEmpty(schema.getAttribute("other:path"), "/" + StringUtils.normalize(table)),
				StringUtils.toBoolean(schema.getAttribute("other:jsonroot"), false));
		RestHelper.addCriteria(params, source.getQuery().getCriteria(), schema.getColumns());
	}
}
