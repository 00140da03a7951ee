package RenleNor;

import java.util.Map;

/** A table or view of the catalog: its type (TABLE or VIEW), columns and "other:" attributes. */
public class TableInfo extends SchemaEntry {
	private final String type;
	private final ColumnInfo[] columns;
	private final Map<String, String> attributes;

	public TableInfo(String name, String schema, String type, ColumnInfo[] columns, Map<String, String> attributes) {
		super(name, schema);
		this.type = type;
		this.columns = columns;
		this.attributes = attributes;
	}

	public String getType() {
		return type;
	}

	public ColumnInfo[] getColumns() {
		return columns;
	}

	public String getAttribute(String name) {
		return attributes.get(name);
	}
}
