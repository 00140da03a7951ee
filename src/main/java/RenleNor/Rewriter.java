package RenleNor;

/**
 * Resolves nodes of a query tree through a resolver.
 */
public final class Rewriter {
	private Rewriter() {
	}

	/** The resolver's field for the given one; null gives the default value. */
	public static Object resolve(Field field, Object defaultValue, Resolver resolver) {
		return field == null ? defaultValue : resolver.resolve(field);
	}
}
