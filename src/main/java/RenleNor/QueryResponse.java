package RenleNor;

/** The answer to a query: its result context. */
public class QueryResponse {
	private final ResultContext context;

	public QueryResponse(ResultContext context) {
		this.context = context;
	}

	public ResultContext getContext() {
		return context;
	}
}
