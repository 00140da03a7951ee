package RenleNor;

import java.util.HashMap;
import java.util.Map;

/** The engine's functions by name (any case), and the catalog they answer from. */
public class Registry {
	private final Map<String, Function> functions = new HashMap<>();
	private final SchemaDefinition catalog;

	public Registry(SchemaDefinition catalog) {
		this.catalog = catalog;
	}

	public SchemaDefinition getCatalog() {
		return catalog;
	}

	public void register(Function function) {
		functions.put(function.getName().toUpperCase(), function);
	}

	public Function find(String name) {
		return functions.get(name.toUpperCase());
	}
}
