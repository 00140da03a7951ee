package RenleNor;

/**
 * A column of a table tree: its name, its scope, and the field it comes from (null at the source).
 */
public class Field {
	private final String name;
	private final Scope scope;
	private final Field origin;

	public Field(String name, Scope scope, Field origin) {
		this.name = name;
		this.scope = scope;
		this.origin = origin;
	}

	public String getName() {
		return name;
	}

	public Scope getScope() {
		return scope;
	}

	public Field getOrigin() {
		return origin;
	}
}
