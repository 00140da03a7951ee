package RenleNor;

/**
 * What an ALTER TABLE action does.
 */
public enum AlterActionType {
	ADD_COLUMN, ALTER_COLUMN, DROP_COLUMN
}
