package RenleNor;

/**
 * A node that has a value; it may carry an alias.
 */
public abstract class Expression extends QueryNode {
	String alias;

	public String getAlias() {
		return alias;
	}

	public boolean hasAlias() {
		return alias != null;
	}

	/** Rewrites the child expressions in place through the visitor; leaves have none. */
	void rewriteChildren(ExpressionVisitor visitor) {
	}
}
