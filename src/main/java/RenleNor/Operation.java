/*
 * Holds an operator and its two operands; the operands are not final, so a rewrite can replace
 * them.
 */
package RenleNor;

/**
 * A binary operation: a comparison (=, <>, <, ...) or arithmetic (+, -, *, /).
 */
public final class Operation extends Condition {
	private final String operator;
	private Expression left;
	private Expression right;

	public Operation(String operator, Expression left, Expression right) {
		this.operator = operator;
		this.left = left;
		this.right = right;
	}

	public String getOperator() {
		return operator;
	}

	public Expression getLeft() {
		return left;
	}

	public Expression getRight() {
		return right;
	}

	/**
	 * Rewrites left before right and stores each result back, so the node keeps whatever the
	 * rewriter returns.
	 */
	@Override
	void rewriteChildren(ExpressionVisitor visitor) {
		left = ExpressionRewriter.rewrite(left, null, visitor);
		right = ExpressionRewriter.rewrite(right, null, visitor);
	}
}
