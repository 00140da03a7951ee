package RenleNor;

import java.util.List;

/** The column names and rows of an executed query. */
public class QueryResult {
	private final String[] columns;
	private final List<Object[]> rows;

	public QueryResult(String[] columns, List<Object[]> rows) {
		this.columns = columns;
		this.rows = rows;
	}

	public String[] getColumns() {
		return columns;
	}

	public List<Object[]> getRows() {
		return rows;
	}
}
