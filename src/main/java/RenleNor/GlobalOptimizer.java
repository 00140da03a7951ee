package RenleNor;

/** The root of the engine's optimizer chain. */
public class GlobalOptimizer extends QueryTransformer {
	public GlobalOptimizer(QueryTransformer parent) {
		super(parent);
	}
}
