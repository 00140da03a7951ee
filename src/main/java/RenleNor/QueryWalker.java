package RenleNor;

import java.util.ArrayList;
import java.util.List;

/**
 * Walks a query once and keeps the IN subqueries found in its WHERE and HAVING conditions, at any
 * depth and through UNIONs.
 */
public final class QueryWalker implements ExpressionVisitor {
	private final List<QueryExpression> subqueries = new ArrayList<>();

	public static QueryWalker create(QueryNode root) {
		QueryWalker walker = new QueryWalker();
		walker.walk(root);
		return walker;
	}

	/** Outer subqueries before the ones inside them. */
	public List<QueryExpression> getSubqueries() {
		return subqueries;
	}

	private void walk(QueryNode node) {
		if (node instanceof CompoundQuery) {
			walk(((CompoundQuery) node).getLeft());
			walk(((CompoundQuery) node).getRight());
		} else if (node instanceof SelectStatement) {
			ExpressionRewriter.rewrite(((SelectStatement) node).getWhere(), null, this);
			ExpressionRewriter.rewrite(((SelectStatement) node).getHaving(), null, this);
		}
	}

	@Override
	public boolean shouldVisit(Expression expression, Expression defaultValue) {
		if (expression instanceof FilterNode && ((FilterNode) expression).getSubquery() != null) {
			subqueries.add(((FilterNode) expression).getSubquery());
			walk(((FilterNode) expression).getSubquery());
		}
		return false;
	}

	@Override
	public Expression visit(Expression expression, Expression defaultValue) {
		return expression;
	}
}
