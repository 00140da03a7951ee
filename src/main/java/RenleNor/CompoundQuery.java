/*
 * Combines two query expressions with UNION, or UNION ALL when all is set. It takes the left
 * side's parent and reports the left side's FROM as its own.
 */
package RenleNor;

/**
 * left UNION [ALL] right.
 */
public class CompoundQuery extends QueryExpression {
	private final QueryExpression left;
	private final QueryExpression right;
	private final boolean all;

	public CompoundQuery(QueryExpression left, QueryExpression right, boolean all) {
		super(left.getParent());
		this.left = left;
		this.right = right;
		this.all = all;
	}

	public QueryExpression getLeft() {
		return left;
	}

	public QueryExpression getRight() {
		return right;
	}

	public boolean isAll() {
		return all;
	}

	@Override
	public ColumnDefinition getFrom() {
		return left.getFrom();
	}
}
