/*
 * Answers metadata queries from an in-memory catalog: each lookup walks the catalog's tables or
 * procedures and keeps those whose schema, name and, for tables, type match the patterns.
 * getColumns and getKeys reuse the table search with no type filter, then scan each found table's
 * columns, so results come out in catalog order, table by table.
 */
package RenleNor;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists a catalog's tables, views, columns, keys and procedures by LIKE patterns (null matches
 * all). The catalog name is not filtered: a reader reads one catalog.
 */
public class MetadataReader implements MetaData {
	private final DbConnection connection;
	private final SchemaDefinition catalog;

	/** With a null catalog, the catalog of the connection's metadata source is read. */
	public MetadataReader(DbConnection connection, SchemaDefinition catalog) {
		this.connection = connection;
		this.catalog = catalog;
	}

	/**
	 * The fallback is looked up again on every call rather than stored, so a reader built with a
	 * null catalog uses whatever catalog the connection's source holds at that moment.
	 */
	private SchemaDefinition catalog() {
		return catalog != null ? catalog : connection.getMetadataSource().getCatalog();
	}

	/**
	 * Wraps the one pattern in an array so the shared list matcher can test it.
	 */
	private static boolean matches(String pattern, String name) {
		return StringUtils.matchesAny(new String[] { pattern }, name);
	}

	/** types is a comma-separated list, null for all. */
	@Override
	public TableInfo[] getTables(String catalog, String schemaPattern, String tableNamePattern, String types) throws Exception {
		// A list such as "TABLE,VIEW" becomes one pattern per type; null stays null, which the
		// array overload takes as no type filter.
		return getTables(catalog, schemaPattern, tableNamePattern, types == null ? null : StringUtils.split(types, ","));
	}

	public TableInfo[] getTables(String catalog, String schemaPattern, String tableNamePattern, String[] types) {
		List<TableInfo> found = new ArrayList<>();
		for (TableInfo t : catalog().getTables()) {
			if (matches(schemaPattern, t.getSchema()) && matches(tableNamePattern, t.getName())
					&& (types == null || StringUtils.matchesAny(types, t.getType()))) {
				found.add(t);
			}
		}
		return found.toArray(new TableInfo[0]);
	}

	@Override
	public ColumnInfo[] getColumns(String catalog, String schemaPattern, String tableNamePattern, String[] columnNamePatterns) {
		List<ColumnInfo> found = new ArrayList<>();
		// The cast picks the array overload; a bare null would fit both getTables overloads and
		// not compile.
		for (TableInfo t : getTables(catalog, schemaPattern, tableNamePattern, (String[]) null)) {
			for (ColumnInfo c : t.getColumns()) {
				if (columnNamePatterns == null || StringUtils.matchesAny(columnNamePatterns, c.getName())) {
					found.add(c);
				}
			}
		}
		return found.toArray(new ColumnInfo[0]);
	}

	/**
	 * A null pattern becomes a null array, which keeps every column.
	 */
	public ColumnInfo[] getColumns(String catalog, String schemaPattern, String tableNamePattern, String columnNamePattern) {
		return getColumns(catalog, schemaPattern, tableNamePattern, columnNamePattern == null ? null : new String[] { columnNamePattern });
	}

	public KeyInfo[] getKeys(String catalog, String schemaPattern, String tableNamePattern) {
		List<KeyInfo> found = new ArrayList<>();
		for (TableInfo t : getTables(catalog, schemaPattern, tableNamePattern, (String[]) null)) {
			for (ColumnInfo c : t.getColumns()) {
				// A key of several columns gives one KeyInfo per column, all with the same table
				// name.
				if (c.isKey()) {
					found.add(new KeyInfo(t.getName(), c.getName()));
				}
			}
		}
		return found.toArray(new KeyInfo[0]);
	}

	public ProcedureInfo[] getProcedures(String catalog, String schemaPattern, String procedureNamePattern) {
		List<ProcedureInfo> found = new ArrayList<>();
		for (ProcedureInfo p : catalog().getProcedures()) {
			if (matches(schemaPattern, p.getSchema()) && matches(procedureNamePattern, p.getName())) {
				found.add(p);
			}
		}
		return found.toArray(new ProcedureInfo[0]);
	}

	/** Holds nothing open. */
	public void close() {
	}
}
