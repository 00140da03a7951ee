package RenleNor;

import java.math.BigInteger;
import java.util.ArrayDeque;
import java.util.Arrays;
import java.util.Deque;

/** Reads DER elements (single-byte tags) from a byte array, one constructed element within another. */
class DerReader {
	private final byte[] data;
	private int pos;
	private final Deque<Integer> ends = new ArrayDeque<>();

	public DerReader(byte[] data) {
		this.data = data;
		ends.push(data.length);
	}

	public int peekTag() {
		return data[pos] & 0xff;
	}

	/** Whether the current element has content left. */
	public boolean hasMore() {
		return pos < ends.peek();
	}

	public void beginSequence() {
		int length = header();
		ends.push(pos + length);
	}

	public void endSequence() {
		pos = ends.pop();
	}

	/** Enters an explicitly tagged element; tag is the one expected. */
	public void beginTagged(int tag) {
		beginSequence();
	}

	public void endTagged() {
		endSequence();
	}

	public int readInteger() {
		return new BigInteger(readIntegerBytes()).intValue();
	}

	public byte[] readIntegerBytes() {
		return readTaggedBytes();
	}

	/** The content of the next element, whatever its tag (as for implicitly tagged bytes). */
	public byte[] readTaggedBytes() {
		int length = header();
		pos += length;
		return Arrays.copyOfRange(data, pos - length, pos);
	}

	/** The whole next element, tag and length included. */
	public byte[] readElement() {
		int start = pos;
		int length = header();
		pos += length;
		return Arrays.copyOfRange(data, start, pos);
	}

	/** Skips the tag, reads the length (short or long form) and returns it. */
	private int header() {
		pos++;
		int length = data[pos++] & 0xff;
		if (length > 0x7f) {
			int n = length & 0x7f;
			for (length = 0; n > 0; n--) {
				length = (length << 8) | (data[pos++] & 0xff);
			}
		}
		return length;
	}
}
