/*
 * Wraps a checked ParserException as unchecked, keeping its message and cause.
 */
package RenleNor;

public class UncheckedParserException extends RuntimeException {
	public UncheckedParserException(ParserException cause) {
		super(cause.getMessage(), cause);
	}
}
