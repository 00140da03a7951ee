/*
 * Mutable holder of a byte array, stored and returned without copying.
 */
package RenleNor;

class BlobData {
	private byte[] bytes;

	public byte[] getBytes() {
		return bytes;
	}

	public void setBytes(byte[] bytes) {
		this.bytes = bytes;
	}
}
