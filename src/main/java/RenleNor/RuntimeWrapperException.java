/*
 * Unchecked wrapper that carries an EngineException as its cause and keeps its message.
 */
package RenleNor;

public class RuntimeWrapperException extends RuntimeException {
	public RuntimeWrapperException(EngineException cause) {
		super(cause.getMessage(), cause);
	}
}
