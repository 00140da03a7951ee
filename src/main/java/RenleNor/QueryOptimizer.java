package RenleNor;

/** The link of the optimizer chain for the metadata the query reads. */
public class QueryOptimizer extends QueryTransformer {
	public QueryOptimizer(QueryTransformer parent, MetadataSource metadataSource) {
		super(parent);
	}
}
