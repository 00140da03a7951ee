/*
 * Unchecked wrapper for a ComponentException that reuses its message and keeps it as the cause.
 */
package RenleNor;

public class ScriptRuntimeException extends RuntimeException {
	public ScriptRuntimeException(ComponentException cause) {
		super(cause.getMessage(), cause);
	}
}
