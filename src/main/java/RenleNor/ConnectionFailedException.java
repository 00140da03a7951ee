/*
 * Checked exception with no message, cause or fields of its own.
 */
package RenleNor;

public class ConnectionFailedException extends Exception {
}
