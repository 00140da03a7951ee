package RenleNor;

/** The link of the optimizer chain for the connection's settings. */
public class ConnectionOptimizer extends QueryTransformer {
	public ConnectionOptimizer(QueryTransformer parent, DataConnection connection) {
		super(parent);
	}
}
