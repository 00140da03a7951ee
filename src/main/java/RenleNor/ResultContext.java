package RenleNor;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** A query's result while it is read: paging state (rows@next), attributes, the current row and the rows added. */
public class ResultContext {
	private final Map<String, String> pagingState = new HashMap<>();
	private final Map<String, Object> attributes = new HashMap<>();
	private final List<ResultRow> rows = new ArrayList<>();
	private ResultRow currentRow;

	public Map<String, String> getPagingState() {
		return pagingState;
	}

	public Object getAttribute(String name) {
		return attributes.get(name);
	}

	public void setAttribute(String name, Object value) {
		attributes.put(name, value);
	}

	public ResultRow getCurrentRow() {
		return currentRow;
	}

	public void setCurrentRow(ResultRow row) {
		currentRow = row;
	}

	/** Adds the current row to the result. */
	public void addRow() {
		rows.add(currentRow);
	}

	public List<ResultRow> getRows() {
		return rows;
	}
}
