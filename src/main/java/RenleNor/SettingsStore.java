package RenleNor;

import java.util.Map;

/** Named settings that OAuth reads. */
public interface SettingsStore {
	String get(String name);

	Map<String, String> getAll();
}
