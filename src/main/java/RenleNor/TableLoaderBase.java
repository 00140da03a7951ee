package RenleNor;

import java.util.HashMap;
import java.util.Map;

/**
 * The base of the table loaders. open gives a loader the connection and the row of a metadata query
 * (its QueryType names the query); loadTables builds the request in initRequest, runs it with
 * executeRequest, gets each element in acceptRow and commits table rows to the row.
 */
public abstract class TableLoaderBase {
	protected String requestUrl;
	protected ConnectionProperties connectionProperties;
	protected RequestParams tableRow;
	protected Map<String, String> requestOptions = new HashMap<>();
	protected RequestContext callbackContext = new RequestContext();

	public void open(ConnectionProperties connection, RequestParams tableRow) {
		this.connectionProperties = connection;
		this.tableRow = tableRow;
	}

	public abstract void initRequest() throws DataSourceException;

	public abstract void acceptRow(RequestParams row) throws DataSourceException;

	public abstract void loadTables() throws DataSourceException;

	/** Sends the request the options describe; the handler passes each row of the answer to the target. */
	protected void executeRequest(TypeListHandler handler, Map<String, String> options, TableLoaderBase target, RequestContext context)
			throws DataSourceException {
		handler.handle(RestClient.request(options.get("requestType"), options.get("url"), null).body(), options, target);
	}
}
