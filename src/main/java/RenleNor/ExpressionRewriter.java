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

	/** Puts newJoin where oldJoin hangs in the chain from root (nested joins included); returns root. */
	public static ColumnDefinition replaceJoin(ColumnDefinition root, Join oldJoin, Join newJoin) {
		for (ColumnDefinition d = root; d != null; d = d.firstJoin == null ? null : d.firstJoin.getTable()) {
			if (d.firstJoin == oldJoin) {
				d.firstJoin = newJoin;
				break;
			}
			if (d.isNested())
				replaceJoin(d.getNestedTable(), oldJoin, newJoin);
		}
		return root;
	}
}
