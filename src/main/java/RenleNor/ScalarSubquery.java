package RenleNor;

/**
 * A parenthesized SELECT used as one value.
 */
public class ScalarSubquery extends Expression {
	private final QueryExpression query;

	public ScalarSubquery(QueryExpression query) {
		this.query = query;
	}

	public QueryExpression getQuery() {
		return query;
	}
}
