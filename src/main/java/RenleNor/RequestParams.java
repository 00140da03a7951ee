package RenleNor;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** Named text values of a request or of a result row, kept in the order they were set. */
public class RequestParams {
	private final Map<String, ParamValue> values = new LinkedHashMap<>();
	private final String path;
	private final boolean jsonRoot;
	private final List<Map<String, String>> rows = new ArrayList<>();

	public RequestParams() {
		this("", false);
	}

	/** A REST request's parameters; the path may hold {name} slots that values fill. */
	public RequestParams(String path, boolean jsonRoot) {
		this.path = path;
		this.jsonRoot = jsonRoot;
	}

	public String get(String name) {
		ParamValue v = values.get(name);
		return v == null ? null : v.getValue();
	}

	public void set(String name, String value) {
		values.put(name, new ParamValue(value));
	}

	public Map<String, ParamValue> getValues() {
		return values;
	}

	/** The value of the path's first {name} slot, such as the taxonomy's slug for /{taxonomy}. */
	public String getSlug() {
		int at = path.indexOf('{');
		return at < 0 ? null : get(path.substring(at + 1, path.indexOf('}', at)));
	}

	/** True when the answer is one object, read whole as the row. */
	public boolean isJsonRoot() {
		return jsonRoot;
	}

	/** The path with its slots filled, then the other non-empty values after '?' (after '&' when first is false). */
	public String toQueryString(boolean first) {
		String p = path;
		StringBuilder q = new StringBuilder();
		for (Map.Entry<String, ParamValue> e : values.entrySet()) {
			String value = e.getValue().getValue();
			if (p.contains("{" + e.getKey() + "}")) {
				p = p.replace("{" + e.getKey() + "}", StringUtils.escape(value));
			} else if (!StringUtils.isEmpty(value)) {
				q.append(q.length() == 0 && first ? "?" : "&").append(StringUtils.escape(e.getKey())).append('=').append(StringUtils.escape(value));
			}
		}
		return p + q;
	}

	/** Keeps a copy of the values as a finished row; the next row starts with no values. */
	public void commit() {
		Map<String, String> row = new LinkedHashMap<>();
		values.forEach((name, v) -> row.put(name, v.getValue()));
		rows.add(row);
		values.clear();
	}

	public List<Map<String, String>> getRows() {
		return rows;
	}
}
