/*
 * Answers table and column metadata queries from a MetadataSource first, then falls back to the
 * wrapped delegate, or to an empty array if there is none. The source is tried only when a table
 * name pattern is given, and only after a blank catalog or schema is filled in from the
 * connection.
 */
package RenleNor;

public class MetadataAwareMetaData extends DelegatingMetaData{

    private DbConnection connection;
    private MetadataSource metadataSource;

    private boolean exactFilterSupported;

    public MetadataAwareMetaData(DbConnection connection, MetaData delegate, MetadataSource metadataSource) {
        super(connection, delegate);
        this.connection = connection;
        this.metadataSource = metadataSource;

        // Read once here, so this instance keeps the value the connection reported at
        // construction.
        exactFilterSupported = this.connection.getBoolean(ConnectionProperty.SupportsMetadataTableExactFilter, false);
    }

    @Override
    public TableInfo[] getTables(String catalog, String schemaPattern, String tableNamePattern, String types) throws Exception {
        if(!StringUtils.isEmpty(tableNamePattern)){
            catalog = StringUtils.defaultIfEmpty(catalog, this.connection.getCatalog());
            schemaPattern = StringUtils.defaultIfEmpty(schemaPattern, this.connection.getSchema());

            TableInfo[] tables = metadataSource.findTables(catalog, schemaPattern, tableNamePattern);

            // A null result falls through to the delegate, while an empty array from the source is
            // returned as it is.
            if(tables != null)
                return tables;
        }

        // When a table pattern was given, the delegate gets the catalog and schema already
        // defaulted from the connection.
        if(delegate != null)
            return delegate.getTables(catalog, schemaPattern, tableNamePattern, types);
        return new TableInfo[0];
    }


    @Override
    public ColumnInfo[] getColumns(String catalog, String schemaPattern,
                                  String tableNamePattern, String[] columnNamePatterns) throws Exception {

        if(!StringUtils.isEmpty(tableNamePattern)){
            catalog = StringUtils.defaultIfEmpty(catalog, this.connection.getCatalog());
            schemaPattern = StringUtils.defaultIfEmpty(schemaPattern, this.connection.getSchema());

            ColumnInfo column = metadataSource.findColumn(catalog, schemaPattern, tableNamePattern);

            // A null pattern array accepts the column. If the source's single column fails
            // matchesAny, the delegate is asked instead.
            if(column != null && (columnNamePatterns == null || StringUtils.matchesAny(columnNamePatterns, column.getName()))){
                return new ColumnInfo[]{column};
            }
        }

        // The table name is only passed on when the connection supports exact table filtering
        if(delegate != null)
            return delegate.getColumns(catalog, schemaPattern,
                            exactFilterSupported ? tableNamePattern : null, columnNamePatterns);

        return new ColumnInfo[0];
    }
}
