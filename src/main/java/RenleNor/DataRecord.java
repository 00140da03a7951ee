package RenleNor;

import java.util.HashMap;
import java.util.Map;

/**
 * A record written column by column: the target column (by ColumnInfo or by name) and its values
 * by index.
 */
public class DataRecord {
	ColumnInfo column;
	String columnName;
	private final Map<Integer, Object> values = new HashMap<>();

	public void setColumn(ColumnInfo column) {
		this.column = column;
	}

	public void setColumn(String name) {
		columnName = name;
	}

	public void setValue(int index, Object value) {
		values.put(index, value);
	}

	public String getString(int index) {
		Object value = values.get(index);
		return value == null ? null : value.toString();
	}
}
