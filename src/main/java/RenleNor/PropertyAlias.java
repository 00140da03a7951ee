package RenleNor;

/** Properties whose value names another property to read instead. */
public final class PropertyAlias {
	public static final String QueryPassthroughAlternativeName = "QueryPassthroughAlternativeName";

	private PropertyAlias() {
	}
}
