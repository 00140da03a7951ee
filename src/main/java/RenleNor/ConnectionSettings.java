package RenleNor;

import java.util.Map;

/** The settings of a connection: its properties, names in any case. */
public class ConnectionSettings implements SettingsStore {
	private final Connection connection;

	public ConnectionSettings(Connection connection) {
		this.connection = connection;
	}

	public String get(String name) {
		return connection.get(name);
	}

	public Map<String, String> getAll() {
		return connection.getAll();
	}
}
