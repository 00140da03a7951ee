/*
 * Abstract contract for a data source: opening and closing, query and update execution, raw SQL,
 * query rewriting, provider registration and event handlers. The constructor ignores its provider
 * name and connection string, so nothing is stored here.
 */
package RenleNor;

/** A source of data that a caller opens, queries and closes. */
public abstract class DataProvider {
	protected DataProvider(String providerName, String connectionString) {
	}

	public abstract void registerProvider(String name, DataProvider provider);

	public abstract void open() throws Exception;

	public abstract void close() throws Exception;

	public abstract QueryResult executeQuery(Query query, Parameters parameters, int returnFieldsMask) throws Exception;

	public abstract int executeUpdate(Query query, Parameters parameters) throws Exception;

	public abstract QueryResult executeSql(String query, Parameters parameters) throws Exception;

	public abstract Query rewriteQuery(Query query, Parameters parameters) throws Exception;

	public abstract void addEventHandler(EventHandler handler);
}
