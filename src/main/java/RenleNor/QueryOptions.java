package RenleNor;

/**
 * Options of a query run, held as properties (QueryTimeout in seconds).
 */
public class QueryOptions extends ConnectionProperties {
	public boolean hasQueryTimeout() {
		return get("QueryTimeout") != null;
	}

	public int getQueryTimeout(int defaultValue) {
		return getInt("QueryTimeout", defaultValue);
	}
}
