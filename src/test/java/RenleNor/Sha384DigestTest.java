/*
 * Compares Sha384Digest with the JDK's SHA-384 MessageDigest, including a seeded digest whose seed
 * bytes are hashed before any data.
 */
package RenleNor;

import static org.junit.jupiter.api.Assertions.*;

import java.io.ByteArrayInputStream;
import java.security.MessageDigest;
import org.junit.jupiter.api.Test;

class Sha384DigestTest {

	private static byte[] sha(String text) throws Exception {
		return MessageDigest.getInstance("SHA-384").digest(text.getBytes());
	}

	@Test
	void processAllAndProcessStreamMatchJdk() throws Exception {
		// 70000 bytes span many 128-byte SHA-384 blocks, so both whole-array and stream input
		// cross block boundaries.
		String x = "x".repeat(70000);
		assertArrayEquals(sha(x), new Sha384Digest().processAll(x.getBytes()));
		assertArrayEquals(sha(x), new Sha384Digest().processStream(new ByteArrayInputStream(x.getBytes())));
	}

	@Test
	void processIntoCopiesOrOnlyAbsorbsAndSeedComesFirst() throws Exception {
		byte[] in = "abcdef".getBytes();
		byte[] out = new byte[5];
		Sha384Digest d = new Sha384Digest("s".getBytes());
		// processInto absorbs 3 bytes from offset 1 and copies them to out at offset 2. With a
		// null output it only absorbs, so getBuffer hashes s, bcd, ef and then a.
		assertEquals(3, d.processInto(in, 1, 3, out, 2));
		assertArrayEquals(new byte[] {0, 0, 'b', 'c', 'd'}, out);
		d.processInto(in, 4, 2, null, 0);
		assertArrayEquals("a".getBytes(), d.processChunk(in, 0, 1));
		assertArrayEquals(sha("sbcdefa"), d.getBuffer());
		// Equal results from two calls show processAll starts again from the seed each time.
		assertArrayEquals(sha("sdata"), d.processAll("data".getBytes()));
		assertArrayEquals(sha("sdata"), d.processAll("data".getBytes()));
	}
}
