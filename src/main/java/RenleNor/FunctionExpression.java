/*
 * Holds a function name and its argument list; rewriteChildren replaces each argument in place
 * with its rewritten form.
 */
package RenleNor;

/**
 * A function call with its arguments.
 */
public final class FunctionExpression extends Condition {
	private final String functionName;
	private final NodeList<Expression> arguments;

	public FunctionExpression(String functionName, NodeList<Expression> arguments) {
		this.functionName = functionName;
		this.arguments = arguments;
	}

	public String getFunctionName() {
		return functionName;
	}

	public NodeList<Expression> getArguments() {
		return arguments;
	}

	@Override
	void rewriteChildren(ExpressionVisitor visitor) {
		// A null argument stays null, since rewrite returns the null default given here.
		arguments.replaceAll(a -> ExpressionRewriter.rewrite(a, null, visitor));
	}
}
