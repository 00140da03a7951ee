package RenleNor;

/**
 * Rewrites expression trees through a visitor, and replaces joins in a FROM chain.
 */
public final class ExpressionRewriter {
	private ExpressionRewriter() {
	}

	/**
	 * The visitor's result for an expression it picks; any other expression has its children
	 * rewritten in place and is returned itself. Null gives the default value.
	 */
	public static Expression rewrite(Expression expression, Expression defaultValue, ExpressionVisitor visitor) {
		if (expression == null)
			return defaultValue;
		if (visitor.shouldVisit(expression, defaultValue))
			return visitor.visit(expression, defaultValue);
		expression.rewriteChildren(visitor);
		return expression;
	}

	/** Puts newJoin where oldJoin hangs in the join chain from root; returns root. */
	public static ColumnDefinition replaceJoin(ColumnDefinition root, Join oldJoin, Join newJoin) {
		ColumnDefinition d = root;
		while (d.firstJoin != oldJoin)
			d = d.firstJoin.getTable();
		d.firstJoin = newJoin;
		return root;
	}
}
