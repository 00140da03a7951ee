package RenleNor;

/** Shared byte-array constants. */
final class ByteArrays {
	public static final byte[] EMPTY = new byte[0];

	private ByteArrays() {
	}
}
