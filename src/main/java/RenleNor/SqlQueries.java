package RenleNor;

/** Runs SQL through the project's own reader for its table. */
final class SqlQueries {
	private SqlQueries() {
	}

	/**
	 * Reads the query's rows with a RestDataSource, page after page while the answer links a next
	 * page. A LIMIT below 100 is one page: the reader then follows no next link. At most LIMIT rows
	 * are returned.
	 */
	static DataRow[] select(String sql, Connection connection) throws EngineException {
		SelectStatement query = (SelectStatement) new SqlParser(sql).parseQuery();
		RequestSource source = new RequestSource(connection, query);
		RestDataSource reader = new RestDataSource();
		int limit = query.getLimitExpression() == null ? 0 : query.getLimit();
		do {
			reader.execute(source);
		} while (!StringUtils.isEmpty(reader.client.getResponse().getAttribute("rows@next"))
				&& (limit <= 0 || limit >= 100 && source.getRows().size() < limit));
		return source.getRows().stream().limit(limit > 0 ? limit : Long.MAX_VALUE).toArray(DataRow[]::new);
	}
}
