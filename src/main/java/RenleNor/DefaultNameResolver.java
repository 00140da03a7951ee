/*
 * Compares names with either exact or case-insensitive equality. The constructor flag fixes the
 * choice for the resolver's lifetime.
 */
package RenleNor;

/**
 * Matches names exactly, or in any case.
 */
public class DefaultNameResolver implements NameResolver {
	private final boolean ignoreCase;

	public DefaultNameResolver(boolean ignoreCase) {
		this.ignoreCase = ignoreCase;
	}

	@Override
	public boolean matches(String a, String b) {
		return ignoreCase ? StringUtils.equalsIgnoreCase(a, b) : StringUtils.isEqual(a, b);
	}
}
