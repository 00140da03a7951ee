package RenleNor;

/**
 * Says whether two names name the same thing.
 */
public interface NameResolver {
	boolean matches(String a, String b);
}
