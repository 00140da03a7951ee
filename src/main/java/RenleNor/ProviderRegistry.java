package RenleNor;

import java.util.Hashtable;
import java.util.Map;

/** Data providers by name (catalog name), any case. */
public class ProviderRegistry {
	private final Map<String, DataProvider> providers = new Hashtable<>();

	public void register(String name, DataProvider provider) {
		providers.put(name.toLowerCase(), provider);
	}

	public DataProvider get(String name) {
		return providers.get(name.toLowerCase());
	}
}
