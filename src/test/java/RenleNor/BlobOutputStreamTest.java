package RenleNor;

import static org.junit.jupiter.api.Assertions.*;

import java.io.IOException;
import org.junit.jupiter.api.Test;

class BlobOutputStreamTest {

	@Test
	void bytesSetOnCloseAndAppendedWithIncludeExisting() throws IOException {
		BlobData blob = new BlobData();
		blob.setBytes(new byte[] {1});
		BlobOutputStream out = new BlobOutputStream(blob, true);
		out.write(0x102);
		assertArrayEquals(new byte[] {1}, blob.getBytes());
		out.close();
		assertArrayEquals(new byte[] {1, 2}, blob.getBytes());
		assertThrows(IOException.class, () -> out.write(3));
		try (BlobOutputStream o = new BlobOutputStream(blob, false)) {
			o.write(new byte[] {2, 3}, 1, 1);
		}
		assertArrayEquals(new byte[] {3}, blob.getBytes());
	}
}
