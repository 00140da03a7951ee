/*
 * Byte transformer contract: processInto fills a caller's output array at an offset, and
 * processChunk returns its output as an array.
 */
package RenleNor;

interface Codec {
	boolean supportsStreaming();

	int getMinBlockSize();

	int getBlockSize();

	int processInto(byte[] input, int inOffset, int inLen, byte[] output, int outOffset) throws CodecException;

	byte[] processChunk(byte[] input, int inOffset, int inLen) throws CodecException;
}
