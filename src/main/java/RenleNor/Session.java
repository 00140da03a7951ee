package RenleNor;

/**
 * The engine session.
 */
public class Session {
	public PreparedQuery prepare(QueryRequest request) throws Exception {
		return new PreparedQuery(request);
	}

	/** A plain session runs no queries; the engine's sessions do. */
	public QueryResult execute(PreparedQuery query, Parameters parameters, int returnFieldsMask) throws Exception {
		throw new DataSourceException("Session", "This session runs no queries.");
	}

	public void close() throws Exception {
	}
}
