package RenleNor;

/** A request a session has prepared; release drops it. */
public class PreparedQuery {
	private QueryRequest request;

	public PreparedQuery(QueryRequest request) {
		this.request = request;
	}

	public QueryRequest getRequest() {
		return request;
	}

	public void release() {
		request = null;
	}
}
