package RenleNor;

/**
 * A column as written in SQL, optionally qualified by a table (whose alias is the qualifier).
 * The name * stands for all columns. Its scope is the qualifier as written: the table's alias, or
 * its catalog, schema and name.
 */
public class ColumnReference extends AtomCondition {
	private final ColumnDefinition table;

	public ColumnReference(ColumnDefinition table, String columnName) {
		super(table == null ? null : table.hasAlias() ? Scope.builder(null, null, null).name(table.getAlias()).build()
				: Scope.builder(null, table.getCatalog(), table.getSchema()).name(table.getName()).build(), columnName);
		this.table = table;
	}

	public ColumnDefinition getTable() {
		return table;
	}
}
