package RenleNor;

/**
 * A query: a SELECT or a UNION of queries. LIMIT belongs to the whole query.
 */
public abstract class QueryExpression extends QueryNode {
	private final QueryExpression parent;
	private Expression limit;

	protected QueryExpression(QueryExpression parent) {
		this.parent = parent;
	}

	/** The query this one is nested in; null at the top. */
	public QueryExpression getParent() {
		return parent;
	}

	public abstract ColumnDefinition getFrom();

	/** The name of the first FROM table. */
	public String getTableName() {
		return getFrom() == null ? null : getFrom().getName();
	}

	public Expression getLimitExpression() {
		return limit;
	}

	public void setLimitExpression(Expression limit) {
		this.limit = limit;
	}

	/** The LIMIT count (a number literal). */
	public int getLimit() {
		return Integer.parseInt(((Literal) limit).getText());
	}
}
