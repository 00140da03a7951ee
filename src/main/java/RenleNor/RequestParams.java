package RenleNor;

import java.util.LinkedHashMap;
import java.util.Map;

/** Named text values of a request or of a result row, kept in the order they were set. */
public class RequestParams {
	private final Map<String, String> values = new LinkedHashMap<>();

	public String get(String name) {
		return values.get(name);
	}

	public void set(String name, String value) {
		values.put(name, value);
	}
}
