package RenleNor;

/**
 * The clause an expression is rewritten in.
 */
public enum ClauseContext {
	NONE, GROUPBY, HAVING, ORDERBY
}
