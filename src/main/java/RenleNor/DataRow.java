package RenleNor;

import java.util.Map;
import java.util.TreeMap;

/** One row of a read, its values by field name (any case). */
public class DataRow {
	private final Map<String, String> values = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);

	public DataRow(Map<String, String> values) {
		this.values.putAll(values);
	}

	public String getString(String name) {
		return values.get(name);
	}
}
