package RenleNor;

/**
 * ADD [COLUMN] [IF NOT EXISTS] of column definitions.
 */
public class AddColumnAction extends AlterTableAction {
	private final boolean columnKeyword;
	private final boolean ifNotExists;

	public AddColumnAction(ColumnList columns, boolean columnKeyword, boolean ifNotExists) {
		super(AlterActionType.ADD_COLUMN, columns);
		this.columnKeyword = columnKeyword;
		this.ifNotExists = ifNotExists;
	}

	public boolean hasColumnKeyword() {
		return columnKeyword;
	}

	public boolean isIfNotExists() {
		return ifNotExists;
	}
}
