/*
 * Answers schema and query requests against an INFORMATION_SCHEMA data source through an
 * EngineConnection configured for MYSQL. The constructor wires the parts in a fixed order: the
 * metadata source is attached to the connection before initialize(), and the MetadataReader is
 * built afterwards and then handed back to that source. The table, view, column, key and procedure
 * lookups delegate to the reader. executeQuery answers DUAL itself and sends every other query
 * through an optimizer chain and a parser before running it on the session.
 */
package RenleNor;

import java.util.Hashtable;

final class InformationSchemaProvider extends DataProvider implements SchemaProvider {

	private Session session;
	private DataConnection connection;
	private MetadataSource metadataSource;
	private final MetadataReader metadata;

	/**
	 * Passed into the MetadataSource in the constructor and kept for the provider's lifetime.
	 */
	private final Hashtable<String, SchemaEntry> typeCache = new Hashtable<>();
	private final TraceLog logger;
	private final String name;
	private final ProviderRegistry registry;

	public InformationSchemaProvider(SchemaDefinition metadata, ProviderRegistry registry, String name, TraceLog logger) throws Exception {
		super("ProviderBase", "database=INFORMATION_SCHEMA");
		this.logger = logger;

		this.registry = registry;
		this.name = name;

		// Properties and the metadata source must be set before initialize(), which runs once
		// here.
		EngineConnection c = new EngineConnection("MYSQL");
		connection = c;
		metadataSource = new MetadataSource(connection, metadata, registry, typeCache, name, this.logger);
		c.setMetadataSource(metadataSource);
		c.setProperty("schema", "MYSQL");
		c.setProperty("TransportConnectOnOpen", "FALSE");
		c.setProperty("IncludeDualTable", "TRUE"); // include the DUAL table
		c.initialize();

		// Built only after the connection is initialized, with a null second argument. It is then
		// given to the metadata source so that the source reads through this same reader.
		this.metadata = new MetadataReader(connection, null);
		metadataSource.setReader(this.metadata);
		session = c.createSession();
	}

	@Override
	public void registerProvider(String name, DataProvider provider) {
		registry.register(name, provider);
	}

	@Override
	public void close() throws Exception {
		metadata.close();
		session.close();
	}

	@Override
	public void open() throws Exception {
	}

	@Override
	public TableInfo[] getTables(String catalog, String schemaPattern, String tableNamePattern) throws Exception {
		return metadata.getTables(catalog, schemaPattern, tableNamePattern, new String[] { "TABLE" });
	}

	@Override
	public TableInfo[] getViews(String catalog, String schemaPattern, String tableNamePattern) throws Exception {
		// Differs from getTables only in the type filter passed to the reader.
		return metadata.getTables(catalog, schemaPattern, tableNamePattern, new String[] { "VIEW" });
	}

	@Override
	public ColumnInfo[] getColumns(String catalog, String schemaPattern, String tableName) throws Exception {
		return metadata.getColumns(catalog, schemaPattern, tableName, (String) null);
	}

	@Override
	public KeyInfo[] getKeys(String catalog, String schemaPattern, String tableName) throws Exception {
		return metadata.getKeys(catalog, schemaPattern, tableName);
	}

	@Override
	public ProcedureInfo[] getProcedures(String catalog, String schemaPattern) throws Exception {
		return metadata.getProcedures(catalog, schemaPattern, null);
	}

	@Override
	public QueryResult executeQuery(Query query, Parameters parameters, int returnFieldsMask) throws Exception {
		// The table name is matched case-insensitively. A DUAL query never reaches the session;
		// the result is built from the query itself with a row count of 1. The cast requires the
		// connection to implement SqlContext.
		if (StringUtils.equalsIgnoreCase("DUAL", query.getTable().getName())) {
			ResultBuilder dm = new ResultBuilder();
			dm.setContext((SqlContext)connection);
			dm.setQuery(query);
			dm.setRowCount(1);
			dm.build();
			return dm.getResult();
		}
		// build the optimizer chain around the query
		GlobalOptimizer go = new GlobalOptimizer(null);
		// Each optimizer wraps the previous one, with GlobalOptimizer innermost and
		// TransformOptimizer outermost. The parser receives the outermost optimizer and rewrites
		// the query in place, which is why the statement logged next is the optimized one.
		ConnectionOptimizer c = new ConnectionOptimizer(go, connection);
		QueryOptimizer qo = new QueryOptimizer(c, metadataSource);
		ConditionOptimizer conditionOptimizer = new ConditionOptimizer(qo);
		TransformOptimizer to = new TransformOptimizer(conditionOptimizer);
		QueryParser parser = new SqlParser(to);
		parser.setLog(logger);
		parser.setName(name);
		parser.parse(query);

		if (logger != null) {
			logger.log(2, name, "The optimized query ["
					+ LogText.sanitize(new SqlFormatter().format(query.getStatement()) + "]"));
		}

		// The prepared query is released in finally, so it is freed even when execute throws.
		PreparedQuery v = session.prepare(new QueryRequest(query, 1));
		try {
			return session.execute(v, parameters, returnFieldsMask);
		} finally {
			if (v != null) {
				v.release();
			}
		}
	}

	@Override
	public int executeUpdate(Query query, Parameters parameters) throws Exception {
		return 0;
	}

	@Override
	public QueryResult executeSql(String query, Parameters parameters) throws Exception {
		return null;
	}

	@Override
	public Query rewriteQuery(Query query, Parameters q) throws Exception {
		return query;
	}

	@Override
	public void addEventHandler(EventHandler handler) {
		connection.addEventHandler(handler);
	}
}
