package RenleNor;

import java.util.function.Function;

/** A column's or table's named properties ("other:..." attributes) and whether the column is a key. */
public class PropertyMap {
	private final Function<String, String> lookup;
	private final boolean key;

	public PropertyMap(Function<String, String> lookup, boolean key) {
		this.lookup = lookup;
		this.key = key;
	}

	/** A map holding the one property. */
	public PropertyMap(String name, String value) {
		this(n -> n.equals(name) ? value : null, false);
	}

	public String get(String name) {
		return lookup.apply(name);
	}

	public boolean isKey() {
		return key;
	}
}
