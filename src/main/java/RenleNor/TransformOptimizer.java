package RenleNor;

/** The first link of the optimizer chain. */
public class TransformOptimizer extends QueryTransformer {
	public TransformOptimizer(QueryTransformer parent) {
		super(parent);
	}
}
