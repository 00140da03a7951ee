package RenleNor;

/** Metadata that passes every call on to its delegate. */
public class DelegatingMetaData implements MetaData {
	protected final MetaData delegate;

	public DelegatingMetaData(DbConnection connection, MetaData delegate) {
		this.delegate = delegate;
	}

	@Override
	public TableInfo[] getTables(String catalog, String schemaPattern, String tableNamePattern, String types) throws Exception {
		return delegate.getTables(catalog, schemaPattern, tableNamePattern, types);
	}

	@Override
	public ColumnInfo[] getColumns(String catalog, String schemaPattern, String tableNamePattern, String[] columnNamePatterns) throws Exception {
		return delegate.getColumns(catalog, schemaPattern, tableNamePattern, columnNamePatterns);
	}
}
