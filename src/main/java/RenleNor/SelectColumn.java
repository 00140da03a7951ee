package RenleNor;

/**
 * One item of a select list: an expression and its alias.
 */
public class SelectColumn extends Expression {
	private Expression expression;

	public SelectColumn(Expression expression, String alias) {
		this.expression = expression;
		this.alias = alias;
	}

	public Expression getExpression() {
		return expression;
	}

	@Override
	void rewriteChildren(ExpressionVisitor visitor) {
		expression = ExpressionRewriter.rewrite(expression, null, visitor);
	}
}
