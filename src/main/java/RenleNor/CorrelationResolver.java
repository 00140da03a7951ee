package RenleNor;

import java.util.List;

/**
 * Runs the rewriter over the IN subqueries that sit directly in a select, each against its own
 * FROM tables. Errors are collected, so the other subqueries are still handled.
 */
public class CorrelationResolver {
	private final QueryRewriter rewriter;
	private final List<Exception> errors;
	private final QueryOptions options;
	private final QueryWalker walker;

	public CorrelationResolver(QueryRewriter rewriter, List<Exception> errors, QueryOptions options, QueryWalker walker) {
		this.rewriter = rewriter;
		this.errors = errors;
		this.options = options;
		this.walker = walker;
	}

	public void resolve(SelectStatement select) {
		for (QueryExpression sub : walker.getSubqueries()) {
			if (sub.getParent() != select)
				continue;
			try {
				rewriter.process(sub, options, walker);
			} catch (Exception e) {
				errors.add(e);
			}
		}
	}
}
