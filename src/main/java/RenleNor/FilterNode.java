package RenleNor;

/**
 * An IN condition: [NOT] IN over a list of values or over a subquery.
 */
public class FilterNode extends Condition {
	private Expression column;
	private final boolean not;
	private final NodeList<Expression> values;
	private final QueryExpression subquery;

	public FilterNode(Expression column, boolean not, NodeList<Expression> values, QueryExpression subquery) {
		this.column = column;
		this.not = not;
		this.values = values;
		this.subquery = subquery;
	}

	public Expression getColumn() {
		return column;
	}

	public boolean isNot() {
		return not;
	}

	/** The listed values; null with a subquery. */
	public NodeList<Expression> getValues() {
		return values;
	}

	public QueryExpression getSubquery() {
		return subquery;
	}

	@Override
	void rewriteChildren(ExpressionVisitor visitor) {
		column = ExpressionRewriter.rewrite(column, null, visitor);
		if (values != null)
			values.replaceAll(v -> ExpressionRewriter.rewrite(v, null, visitor));
	}
}
