package RenleNor;

/**
 * ADD of column definitions. The COLUMN and IF NOT EXISTS flags are not kept: no dialect here renders them.
 */
public class AddColumnAction extends AlterTableAction {
	public AddColumnAction(ColumnList columns, boolean columnKeyword, boolean ifNotExists) {
		super(AlterActionType.ADD_COLUMN, columns);
	}
}
