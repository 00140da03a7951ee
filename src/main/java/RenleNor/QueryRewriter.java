package RenleNor;

import java.util.List;

/**
 * Base of the rewriters of a parsed query. Errors met on the way are added to errors.
 */
public abstract class QueryRewriter {
	protected final QueryRewriter parent;
	protected final List<Exception> errors;

	protected QueryRewriter(QueryRewriter parent, List<Exception> errors) {
		this.parent = parent;
		this.errors = errors;
	}

	public abstract void process(QueryNode node, QueryOptions options, QueryWalker walker) throws Exception;
}
