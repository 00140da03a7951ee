package RenleNor;

/** Lists the tables, views, columns, keys and procedures of a source by pattern. */
public interface SchemaProvider {
	TableInfo[] getTables(String catalog, String schemaPattern, String tableNamePattern) throws Exception;

	TableInfo[] getViews(String catalog, String schemaPattern, String tableNamePattern) throws Exception;

	ColumnInfo[] getColumns(String catalog, String schemaPattern, String tableName) throws Exception;

	KeyInfo[] getKeys(String catalog, String schemaPattern, String tableName) throws Exception;

	ProcedureInfo[] getProcedures(String catalog, String schemaPattern) throws Exception;
}
