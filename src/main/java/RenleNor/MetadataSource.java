package RenleNor;

import java.util.Hashtable;

/**
 * The engine's metadata: the catalog it answers for under its name. Another catalog goes to the
 * provider registered under that name, and without one the answer is null.
 */
public class MetadataSource {
	private final SchemaDefinition catalog;
	private final ProviderRegistry registry;
	private final Hashtable<String, SchemaEntry> typeCache;
	private final String name;
	private MetadataReader reader;

	public MetadataSource(DataConnection connection, SchemaDefinition catalog, ProviderRegistry registry,
			Hashtable<String, SchemaEntry> typeCache, String name, TraceLog logger) {
		this.catalog = catalog;
		this.registry = registry;
		this.typeCache = typeCache;
		this.name = name;
	}

	public void setReader(MetadataReader reader) {
		this.reader = reader;
	}

	public SchemaDefinition getCatalog() {
		return catalog;
	}

	public TableInfo[] findTables(String catalogName, String schemaPattern, String tableNamePattern) throws Exception {
		if (StringUtils.isEmpty(catalogName) || catalogName.equalsIgnoreCase(name)) {
			return reader.getTables(catalogName, schemaPattern, tableNamePattern, (String[]) null);
		}
		DataProvider provider = registry.get(catalogName);
		return provider instanceof SchemaProvider ? ((SchemaProvider) provider).getTables(catalogName, schemaPattern, tableNamePattern) : null;
	}

	/** The key column of the first table found (cached by catalog, schema and table name), or null. */
	public ColumnInfo findColumn(String catalogName, String schemaPattern, String tableName) throws Exception {
		String key = (catalogName + "." + schemaPattern + "." + tableName).toLowerCase();
		SchemaEntry table = typeCache.get(key);
		if (table == null) {
			TableInfo[] tables = findTables(catalogName, schemaPattern, tableName);
			if (tables == null || tables.length == 0) {
				return null;
			}
			table = tables[0];
			typeCache.put(key, table);
		}
		for (ColumnInfo c : ((TableInfo) table).getColumns()) {
			if (c.isKey()) {
				return c;
			}
		}
		return null;
	}
}
