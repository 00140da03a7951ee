package RenleNor;

/**
 * AND or OR over its conditions, or NOT over one.
 */
public class CompositeCondition extends Condition {
	private final String operator;
	private final Condition[] conditions;

	public CompositeCondition(String operator, Condition... conditions) {
		this.operator = operator;
		this.conditions = conditions;
	}

	public String getOperator() {
		return operator;
	}

	/** The array held, not a copy. */
	public Condition[] getConditions() {
		return conditions;
	}

	@Override
	void rewriteChildren(ExpressionVisitor visitor) {
		for (int i = 0; i < conditions.length; i++)
			conditions[i] = (Condition) ExpressionRewriter.rewrite(conditions[i], null, visitor);
	}
}
