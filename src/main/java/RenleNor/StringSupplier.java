/*
 * Supplies a string on demand; unlike java.util.function.Supplier, get may throw a checked
 * exception.
 */
package RenleNor;

public interface StringSupplier {
	public String get() throws Exception;
}
