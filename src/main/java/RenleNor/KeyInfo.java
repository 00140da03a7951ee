package RenleNor;

/** A primary key column of a table. */
public class KeyInfo {
	private final String tableName;
	private final String columnName;

	public KeyInfo(String tableName, String columnName) {
		this.tableName = tableName;
		this.columnName = columnName;
	}

	public String getTableName() {
		return tableName;
	}

	public String getColumnName() {
		return columnName;
	}
}
