package RenleNor;

/**
 * Checked exception that only wraps another throwable as its cause.
 */
class CodecException extends Exception {
	CodecException(Throwable cause) {
		super(cause);
	}
}
