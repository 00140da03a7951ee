package RenleNor;

/**
 * Builds a column expression from a field, a scope and an alias.
 */
public class ColumnBuilder {
	private Field column;
	private Scope scope;
	private String alias;

	public ColumnBuilder column(Field column) {
		this.column = column;
		return this;
	}

	public ColumnBuilder scope(Scope scope) {
		this.scope = scope;
		return this;
	}

	public ColumnBuilder alias(String alias) {
		this.alias = alias;
		return this;
	}

	public Condition build() {
		AtomCondition atom = new AtomCondition(scope, column.getName());
		atom.alias = alias;
		return atom;
	}
}
