package RenleNor;

/**
 * A select-list item that is a parenthesized SELECT.
 */
public class SubqueryColumn extends SelectColumn {
	public SubqueryColumn(DerivedTableExpression expression, String alias) {
		super(expression, alias);
	}
}
