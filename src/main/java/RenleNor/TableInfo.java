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

	/** The attributes and key flag of the column of that name in any case. */
	public PropertyMap getProperties(String column) throws ServiceException {
		for (ColumnInfo c : columns) {
			if (c.getName().equalsIgnoreCase(column)) {
				return new PropertyMap(c::getAttribute, c.isKey());
			}
		}
		throw new ServiceException("Unknown column " + column + " in " + getName() + ".");
	}
}
