package RenleNor;

/**
 * A parenthesized SELECT used as one value.
 */
public class ScalarSubquery extends DerivedTableExpression {
	public ScalarSubquery(QueryExpression query) {
		super(query);
	}
}
