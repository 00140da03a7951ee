package RenleNor;

/**
 * Runs a chain of query transformers over a query, logging to the log set under the name set.
 */
public abstract class QueryParser {
	private final QueryTransformer transformer;
	private Logger log;
	private String name;

	protected QueryParser(QueryTransformer transformer) {
		this.transformer = transformer;
	}

	public void setLog(Logger log) {
		this.log = log;
	}

	public void setName(String name) {
		this.name = name;
	}

	/** Gives the query to the chain and returns the chain's result; without a chain, the query. */
	public Query parse(Query query) {
		if (transformer == null)
			return query;
		transformer.setLogger(log);
		transformer.setLogPrefix(name);
		return transformer.transform(query);
	}
}
