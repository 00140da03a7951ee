package RenleNor;

import java.util.Arrays;
import java.util.Map;

/** Helpers for metadata and settings. */
final class MetadataUtils {
	private MetadataUtils() {
	}

	/** From the source when one is given, else a system property or the environment; else the default. */
	public static String getSetting(String name, String defaultValue, SettingsSource source) {
		String value = source != null ? source.getSetting(name) : StringUtils.getProperty(name, null);
		return value == null ? defaultValue : value;
	}

	/** The catalog table of that name (any case); throws when there is none. */
	public static TableInfo getTableInfo(ConnectionProperties connection, String name, boolean required) throws QueryException {
		TableInfo t = new SchemaDefinition().findTable(name);
		if (t == null) {
			throw new QueryException("No table " + name);
		}
		return t;
	}

	/** The columns of a select on the table: its catalog columns. */
	public static ResultSchema getResultSchema(ResultContext context, String tableName) throws QueryException {
		return new ResultSchema(getTableInfo(null, tableName, true).getColumns());
	}

	/** Points each field that is a column's internal name at the column's name in lower case. */
	public static void buildColumnMap(Map<String, String> columnMap, ResultSchema schema, QueryNode node, Map<String, String> seen) {
		for (ColumnInfo c : schema.getColumns()) {
			String internal = StringUtils.defaultIfEmpty(c.getAttribute("other:internalname"), c.getName().toLowerCase());
			if (columnMap.containsKey(internal)) {
				columnMap.put(internal, c.getName().toLowerCase());
			}
		}
	}

	/** Renames the row's fields to the columns the map points them at. */
	public static void mapRow(Map<String, String> columnMap, Map<String, String> values, Map<String, String> seen) {
		columnMap.forEach((field, column) -> {
			if (!field.equals(column) && values.containsKey(field)) {
				values.put(column, values.remove(field));
			}
		});
	}

	/** The schema keeps just the columns whose internal name (the key's attribute) the answer had. */
	public static void applyColumnMap(Map<String, String> columnMap, ResultSchema schema, String internalNameKey, boolean onlyMapped) {
		schema.setColumns(Arrays.stream(schema.getColumns())
				.filter(c -> columnMap.containsKey(StringUtils.defaultIfEmpty(c.getAttribute(internalNameKey), c.getName().toLowerCase())))
				.toArray(ColumnInfo[]::new));
	}
}
