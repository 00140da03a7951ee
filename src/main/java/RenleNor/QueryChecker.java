package RenleNor;

/**
 * Checks that a session is a table with columns.
 */
public class QueryChecker {
	private boolean valid;

	public void check(Session session) throws DataSourceException {
		if (!(session instanceof Table) || ((Table) session).getColumns().isEmpty())
			throw new DataSourceException("QueryChecker", "The session is not a table with columns.");
		valid = true;
	}

	public boolean isValid() {
		return valid;
	}
}
