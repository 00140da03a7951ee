/*
 * Holds one ORDER BY item: the sort expression, whether it sorts descending, and its null ordering
 * and collation as text, all fixed at construction.
 */
package RenleNor;

/**
 * One ORDER BY item.
 */
public class OrderByItem extends QueryNode {
	private final Expression expression;
	private final boolean descending;
	/**
	 * Kept as given, with no check of its value.
	 */
	private final String nullOrdering;
	private final String collation;

	public OrderByItem(Expression expression, boolean descending, String nullOrdering, String collation) {
		this.expression = expression;
		this.descending = descending;
		this.nullOrdering = nullOrdering;
		this.collation = collation;
	}

	public Expression getExpression() {
		return expression;
	}

	public boolean isDescending() {
		return descending;
	}

	public String getNullOrdering() {
		return nullOrdering;
	}

	public String getCollation() {
		return collation;
	}
}
