package RenleNor;

/**
 * Column names match in any case.
 */
public class NameMatcher {
	public static boolean matches(String name, String other) {
		return name != null && name.equalsIgnoreCase(other);
	}
}
