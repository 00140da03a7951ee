package RenleNor;

/** Runs a select, putting its rows into the response's context. */
public interface SelectExecutor {
	void execute(ConnectionProperties connection, QueryRequest request, QueryResponse response) throws QueryException;
}
