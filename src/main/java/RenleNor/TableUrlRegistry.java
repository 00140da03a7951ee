package RenleNor;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** The URLs a table is queried at, by normalized table name plus operation, such as bookSELECT. */
final class TableUrlRegistry {
	static final Map<String, String[]> entries = new ConcurrentHashMap<>();

	private TableUrlRegistry() {
	}
}
