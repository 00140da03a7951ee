package RenleNor;

/**
 * A DDL action.
 */
public abstract class AlterAction {
}
