package RenleNor;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

/** A row of a result, its values by field name. */
public class ResultRow {
	private final Map<String, String> values;

	public ResultRow(Map<String, String> values) {
		this.values = new LinkedHashMap<>(values);
	}

	public String get(String name) {
		return values.get(name);
	}

	public void set(String name, String value) {
		values.put(name, value);
	}

	public Map<String, String> getValues() {
		return values;
	}

	/** Each field name of the row mapped to itself, to be pointed at column names. */
	public HashMap<String, String> getColumnMap() {
		HashMap<String, String> map = new HashMap<>();
		values.keySet().forEach(k -> map.put(k, k));
		return map;
	}
}
