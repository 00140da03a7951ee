package RenleNor;

import java.util.HashMap;
import java.util.Map;

/** Values a reader keeps for the pages of one query. */
public class CacheScope {
	final Map<String, Object> values = new HashMap<>();
}
