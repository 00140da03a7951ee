package RenleNor;

/**
 * The column definitions of a DDL action.
 */
public class ColumnList extends NodeList<ColumnDefinition> {
}
