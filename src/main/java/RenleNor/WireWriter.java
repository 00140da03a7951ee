package RenleNor;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;

/** Each element starts with a tag: 'L' list start, 'E' list end, 'I' 4-byte int, 'S' 4-byte length and UTF-8 bytes. */
class WireWriter {
	private final ByteArrayOutputStream out = new ByteArrayOutputStream();

	public void beginList() {
		out.write('L');
	}

	public void endList() {
		out.write('E');
	}

	public void writeInt(int value) {
		out.write('I');
		out.writeBytes(ByteBuffer.allocate(4).putInt(value).array());
	}

	public void writeString(String value) {
		byte[] bytes = value.getBytes(StandardCharsets.UTF_8);
		out.write('S');
		out.writeBytes(ByteBuffer.allocate(4).putInt(bytes.length).array());
		out.writeBytes(bytes);
	}

	public byte[] toByteArray() {
		return out.toByteArray();
	}
}
