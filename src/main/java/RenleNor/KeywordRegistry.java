package RenleNor;

import java.util.HashMap;
import java.util.Map;

// Keywords defined at run time, by local name.
public class KeywordRegistry {
	private static final Map<String, Object> DEFINITIONS = new HashMap<>();

	public static Map<String, Object> getDefinitions() {
		return DEFINITIONS;
	}
}
