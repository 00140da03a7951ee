package RenleNor;

/** A query that cannot be run as asked. */
public class QueryException extends EngineException {
	private static final long serialVersionUID = 1L;

	public QueryException(String message) {
		super("Query", message);
	}
}
