package RenleNor;

import java.util.List;

/**
 * The columns a record set knows.
 */
public class RecordSetConfig {
	private final List<ColumnInfo> columns;

	public RecordSetConfig(List<ColumnInfo> columns) {
		this.columns = columns;
	}

	/**
	 * The column with the name (any case), or null.
	 */
	public ColumnInfo findColumn(String name) {
		for (ColumnInfo column : columns) {
			if (NameMatcher.matches(column.getName(), name)) {
				return column;
			}
		}
		return null;
	}
}
