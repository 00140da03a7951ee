package RenleNor;

/**
 * A column as written in SQL, optionally qualified by a table (whose alias is the qualifier).
 * The name * stands for all columns. Its scope is the qualifier's catalog, schema and alias.
 */
public class ColumnReference extends AtomCondition {
	private final ColumnDefinition table;

	public ColumnReference(ColumnDefinition table, String columnName) {
		super(table == null ? null : Scope.builder(null, table.getCatalog(), table.getSchema()).name(table.getAlias()).build(), columnName);
		this.table = table;
	}

	public ColumnDefinition getTable() {
		return table;
	}
}
