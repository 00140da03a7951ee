/*
 * Copies a column reference's table, column name and alias, and lets the table and alias be
 * replaced. It then builds a new ColumnReference whose scope is recomputed from the chosen table.
 */
package RenleNor;

/**
 * Builds a column reference, starting from a copy of another.
 */
public class ColumnReferenceBuilder {
	private ColumnDefinition table;
	private String columnName;
	private String alias;

	public ColumnReferenceBuilder from(ColumnReference ref) {
		table = ref.getTable();
		columnName = ref.getColumnName();
		alias = ref.getAlias();
		return this;
	}

	public ColumnReferenceBuilder table(ColumnDefinition table) {
		this.table = table;
		return this;
	}

	public ColumnReferenceBuilder alias(String alias) {
		this.alias = alias;
		return this;
	}

	/**
	 * The column name is set only by from, so it stays null if from was never called.
	 */
	public ColumnReference build() {
		ColumnReference ref = new ColumnReference(table, columnName);
		ref.alias = alias;
		return ref;
	}
}
