package RenleNor;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;

/** Reads what WireWriter writes; tags are skipped, not checked. */
class WireReader {
	private final ByteBuffer in;

	WireReader(byte[] data) {
		in = ByteBuffer.wrap(data);
	}

	/** False at the end of the list being read, or at the end of the input. */
	public boolean hasNext() {
		return in.hasRemaining() && in.get(in.position()) != 'E';
	}

	public void beginList() {
		in.get();
	}

	public void endList() {
		in.get();
	}

	public int readInt() {
		in.get();
		return in.getInt();
	}

	public String readString() {
		in.get();
		byte[] bytes = new byte[in.getInt()];
		in.get(bytes);
		return new String(bytes, StandardCharsets.UTF_8);
	}
}
