/*
 * Checks TbsCertificate decoding and encoding against a real certificate. makeCertificate runs the
 * JDK's keytool to create a self-signed EC certificate with a critical basic-constraints extension
 * in a temporary PKCS12 keystore, loads it, then deletes the file. The tests decode the
 * to-be-signed bytes with DerReader and encode them back with DerWriter.
 */
package RenleNor;

import static org.junit.jupiter.api.Assertions.*;

import java.io.File;
import java.math.BigInteger;
import java.nio.file.Path;
import java.security.KeyStore;
import java.security.cert.X509Certificate;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class TbsCertificateTest {
	static X509Certificate cert;

	@BeforeAll
	static void makeCertificate() throws Exception {
		File ks = File.createTempFile("tbs", ".p12");
		// Removing the empty temp file lets keytool create the keystore itself instead of finding
		// an empty file at that path.
		ks.delete();
		Process p = new ProcessBuilder(Path.of(System.getProperty("java.home"), "bin", "keytool").toString(), "-genkeypair",
				"-alias", "a", "-keyalg", "EC", "-dname", "CN=Test", "-ext", "BC:critical=ca:true", "-storetype", "PKCS12",
				"-keystore", ks.getPath(), "-storepass", "secret12").inheritIO().start();
		assertEquals(0, p.waitFor());
		cert = (X509Certificate) KeyStore.getInstance(ks, "secret12".toCharArray()).getCertificate("a");
		ks.delete();
	}

	private static TbsCertificate decode(byte[] der) {
		TbsCertificate t = new TbsCertificate();
		t.decode(new DerReader(der));
		return t;
	}

	private static byte[] encode(TbsCertificate t) {
		DerWriter w = new DerWriter();
		t.encode(w);
		return w.toByteArray();
	}

	@Test
	void decodesAndEncodesTheSameBytes() throws Exception {
		byte[] tbs = cert.getTBSCertificate();
		TbsCertificate t = decode(tbs);
		// The stored version is zero-based, one less than getVersion. Re-encoding must reproduce
		// the original bytes exactly.
		assertEquals(cert.getVersion(), t.version + 1);
		assertEquals(cert.getSerialNumber(), new BigInteger(t.serialNumber));
		assertEquals(cert.getCriticalExtensionOIDs().size() + cert.getNonCriticalExtensionOIDs().size(), t.extensions.size());
		assertArrayEquals(tbs, encode(t));
	}

	@Test
	void versionZeroIsLeftOut() throws Exception {
		TbsCertificate t = decode(cert.getTBSCertificate());
		t.version = 0;
		byte[] der = encode(t);
		// With version 0 the explicit [0] field is left out, which shortens the DER by 5 bytes:
		// tag A0, length 03, then INTEGER tag 02, length 01 and one value byte.
		assertEquals(cert.getTBSCertificate().length - 5, der.length);
		assertArrayEquals(t.serialNumber, decode(der).serialNumber);
	}

	@Test
	void unknownTrailingTagThrows446() {
		DerWriter w = new DerWriter();
		// A sequence of an integer, five empty sequences and then context tag 0x84 must fail with
		// code 446 rather than have the tag skipped.
		w.beginSequence();
		w.writeInteger(7);
		for (int i = 0; i < 5; i++) {
			w.writeTaggedBytes(0x30, ByteArrays.EMPTY);
		}
		w.writeTaggedBytes(0x84, ByteArrays.EMPTY);
		w.endSequence();
		assertEquals(446, assertThrows(ComponentException.class, () -> decode(w.toByteArray())).getCode());
	}
}
