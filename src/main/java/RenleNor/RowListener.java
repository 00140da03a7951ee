package RenleNor;

/** Gets each row read, as the context's current row. */
public interface RowListener {
	void onRow(ResultContext context) throws QueryException;
}
