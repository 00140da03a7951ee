package RenleNor;

/**
 * One side of a condition: a column with its properties, or a value (its text in columnName,
 * the list of an IN in values).
 */
public class FilterEntry {
	public final String columnName;
	public final PropertyMap properties;
	private final String[] values;

	public FilterEntry(String columnName, PropertyMap properties, String... values) {
		this.columnName = columnName;
		this.properties = properties;
		this.values = values;
	}

	public PropertyMap getProperties() {
		return properties;
	}

	public String[] getValues() {
		return values;
	}
}
