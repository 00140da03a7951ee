package RenleNor;

import java.util.Map;
import java.util.TreeMap;

/** The connection's property map; names match in any case. */
public class ConnectionProperties {
	private final Map<String, String> properties = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);

	public String get(String name) {
		return properties.get(name);
	}

	public void set(String name, String value) {
		properties.put(name, value);
	}

	public boolean getBoolean(String name, boolean defaultValue) {
		return StringUtils.toBoolean(get(name), defaultValue);
	}

	public int getInt(String name, int defaultValue) {
		return StringUtils.toInt(get(name), defaultValue);
	}

	/** The name held by the alias property when set, else the given name. */
	public String resolveName(String alias, String name) {
		return StringUtils.defaultIfEmpty(get(alias), name);
	}

	/** Every property, by name. */
	public Map<String, String> getAll() {
		return properties;
	}

	/** The connection's location (its Location property). */
	public String getLocation() {
		return get("Location");
	}
}
