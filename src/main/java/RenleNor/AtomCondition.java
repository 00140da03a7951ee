package RenleNor;

/**
 * A condition on one column: the column's name and the scope it is read in.
 */
public class AtomCondition extends Condition {
	private final Scope scope;
	private final String columnName;

	public AtomCondition(Scope scope, String columnName) {
		this.scope = scope;
		this.columnName = columnName;
	}

	public Scope getScope() {
		return scope;
	}

	public String getColumnName() {
		return columnName;
	}
}
