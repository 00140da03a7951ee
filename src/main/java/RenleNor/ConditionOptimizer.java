package RenleNor;

/** The link of the optimizer chain for conditions. */
public class ConditionOptimizer extends QueryTransformer {
	public ConditionOptimizer(QueryTransformer parent) {
		super(parent);
	}
}
