/*
 * The checked error ParserEngine throws for a bad token, a missing parenthesis or the input ending
 * early.
 */
package RenleNor;

public class ParserException extends Exception {
	public ParserException(String message) {
		super(message);
	}
}
