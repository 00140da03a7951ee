package RenleNor;

/** A named entry of the catalog (a table, view or procedure) with its schema. */
public class SchemaEntry {
	private final String name;
	private final String schema;

	public SchemaEntry(String name, String schema) {
		this.name = name;
		this.schema = schema;
	}

	public String getName() {
		return name;
	}

	public String getSchema() {
		return schema;
	}
}
