package RenleNor;

/** A query handed to a session; type is the caller's kind of request (1 for a select). */
public class QueryRequest {
	private final Query query;

	public QueryRequest(Query query, int type) {
		this.query = query;
	}

	public Query getQuery() {
		return query;
	}

	public QueryExpression getStatement() {
		return query.getStatement();
	}
}
