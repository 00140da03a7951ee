package RenleNor;

import java.util.Map;

/** A column of a catalog table: name, SQL type name, key flag and "other:" attributes. */
public class ColumnInfo {
	private final String name;
	private final String type;
	private final boolean key;
	private final Map<String, String> attributes;

	public ColumnInfo(String name, String type, boolean key, Map<String, String> attributes) {
		this.name = name;
		this.type = type;
		this.key = key;
		this.attributes = attributes;
	}

	public String getName() {
		return name;
	}

	public String getType() {
		return type;
	}

	public boolean isKey() {
		return key;
	}

	public String getAttribute(String name) {
		return attributes.get(name);
	}

	/** Same as getAttribute (the REST readers use this name). */
	public String getProperty(String name) {
		return getAttribute(name);
	}
}
