package RenleNor;

/**
 * A query used as a value source, as in a subquery column.
 */
public class DerivedTableExpression extends Expression {
	private final QueryExpression query;

	public DerivedTableExpression(QueryExpression query) {
		this.query = query;
	}

	public QueryExpression getQuery() {
		return query;
	}
}
