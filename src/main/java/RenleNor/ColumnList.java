package RenleNor;

/**
 * The column definitions of a DDL action.
 */
public class ColumnList extends NodeList<ColumnDefinition> {
	private static final long serialVersionUID = 1L;
}
