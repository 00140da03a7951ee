/*
 * Codec exception that wraps a cause, as HashAlgorithm does for an unknown digest name.
 */
package RenleNor;

class HashException extends CodecException {
	HashException(Throwable cause) {
		super(cause);
	}
}
