package RenleNor;

/**
 * Picks the expressions a rewrite replaces, and gives their replacements.
 */
public interface ExpressionVisitor {
	boolean shouldVisit(Expression expression, Expression defaultValue);

	Expression visit(Expression expression, Expression defaultValue);
}
