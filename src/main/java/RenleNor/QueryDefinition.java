package RenleNor;

/** A query to run: its SQL text and its options (such as QueryTimeout). */
public class QueryDefinition {
	private final String sql;
	private final QueryOptions options;

	public QueryDefinition(String sql, QueryOptions options) {
		this.sql = sql;
		this.options = options;
	}

	public String getSql() {
		return sql;
	}

	public QueryOptions getOptions() {
		return options;
	}
}
