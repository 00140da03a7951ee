/*
 * Holds an ALTER TABLE action's kind and the column definitions it applies to. Both are set once
 * in the constructor and are only read afterwards.
 */
package RenleNor;

/**
 * An ALTER TABLE action on columns.
 */
public class AlterTableAction extends AlterAction {
	private final AlterActionType actionType;
	private final ColumnList columns;

	public AlterTableAction(AlterActionType actionType, ColumnList columns) {
		this.actionType = actionType;
		this.columns = columns;
	}

	public AlterActionType getActionType() {
		return actionType;
	}

	public ColumnList getColumns() {
		return columns;
	}
}
