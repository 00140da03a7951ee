package RenleNor;

import java.io.ByteArrayOutputStream;
import java.math.BigInteger;
import java.util.ArrayDeque;
import java.util.Deque;

/** Writes DER elements; a constructed element is buffered until it ends, so its length is known. */
class DerWriter {
	private final Deque<ByteArrayOutputStream> open = new ArrayDeque<>();
	private final Deque<Integer> tags = new ArrayDeque<>();

	public DerWriter() {
		open.push(new ByteArrayOutputStream());
	}

	public void beginSequence() {
		beginTagged(0x30);
	}

	public void endSequence() {
		endTagged();
	}

	public void beginTagged(int tag) {
		tags.push(tag);
		open.push(new ByteArrayOutputStream());
	}

	public void endTagged() {
		byte[] content = open.pop().toByteArray();
		writeTaggedBytes(tags.pop(), content);
	}

	public void writeInteger(int value) {
		writeIntegerBytes(BigInteger.valueOf(value).toByteArray());
	}

	public void writeIntegerBytes(byte[] value) {
		writeTaggedBytes(0x02, value);
	}

	/** Writes one element with the given tag around the content. */
	public void writeTaggedBytes(int tag, byte[] content) {
		ByteArrayOutputStream out = open.peek();
		out.write(tag);
		int n = content.length;
		if (n < 0x80) {
			out.write(n);
		} else {
			int k = (39 - Integer.numberOfLeadingZeros(n)) / 8;
			out.write(0x80 | k);
			for (int s = (k - 1) * 8; s >= 0; s -= 8) {
				out.write(n >>> s);
			}
		}
		out.writeBytes(content);
	}

	/** Writes a whole element as it is. */
	public void writeElement(byte[] element) {
		open.peek().writeBytes(element);
	}

	public byte[] toByteArray() {
		return open.peek().toByteArray();
	}
}
