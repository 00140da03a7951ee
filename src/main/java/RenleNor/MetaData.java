package RenleNor;

/** Lists a connection's tables and columns; null or empty patterns are described by each implementation. */
public interface MetaData {
	TableInfo[] getTables(String catalog, String schemaPattern, String tableNamePattern, String types) throws Exception;

	ColumnInfo[] getColumns(String catalog, String schemaPattern, String tableNamePattern, String[] columnNamePatterns) throws Exception;
}
