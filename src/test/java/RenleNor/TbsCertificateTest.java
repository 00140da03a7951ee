package RenleNor;

import static org.junit.jupiter.api.Assertions.*;

import java.io.FileInputStream;
import java.io.InputStream;
import java.math.BigInteger;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.KeyStore;
import java.security.cert.X509Certificate;
import java.util.HashSet;
import java.util.Set;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class TbsCertificateTest {
	static X509Certificate cert;

	@BeforeAll
	static void makeCertificate() throws Exception {
		Path ks = Files.createTempDirectory("tbs").resolve("ks.p12");
		String keytool = Path.of(System.getProperty("java.home"), "bin", "keytool").toString();
		Process p = new ProcessBuilder(keytool, "-genkeypair", "-alias", "a", "-keyalg", "EC", "-dname", "CN=Test, O=Example",
				"-ext", "SAN=dns:example.org", "-ext", "BC:critical=ca:true", "-validity", "2", "-storetype", "PKCS12",
				"-keystore", ks.toString(), "-storepass", "secret12", "-keypass", "secret12").inheritIO().start();
		assertEquals(0, p.waitFor());
		KeyStore store = KeyStore.getInstance("PKCS12");
		try (InputStream in = new FileInputStream(ks.toFile())) {
			store.load(in, "secret12".toCharArray());
		}
		cert = (X509Certificate) store.getCertificate("a");
		Files.delete(ks);
		Files.delete(ks.getParent());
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
		assertEquals(cert.getVersion(), t.version + 1);
		assertEquals(cert.getSerialNumber(), new BigInteger(t.serialNumber));
		Set<String> oids = new HashSet<>(cert.getNonCriticalExtensionOIDs()), read = new HashSet<>();
		for (CertificateExtension e : t.extensions) {
			assertEquals(cert.getCriticalExtensionOIDs().contains(e.oid), e.critical);
			DerWriter w = new DerWriter();
			w.writeTaggedBytes(0x04, e.value);
			assertArrayEquals(w.toByteArray(), cert.getExtensionValue(e.oid));
			read.add(e.oid);
		}
		oids.addAll(cert.getCriticalExtensionOIDs());
		assertEquals(oids, read);
		assertArrayEquals(tbs, encode(t));
	}

	@Test
	void versionZeroIsLeftOut() throws Exception {
		TbsCertificate t = decode(cert.getTBSCertificate());
		t.version = 0;
		byte[] der = encode(t);
		assertEquals(cert.getTBSCertificate().length - 5, der.length);
		assertEquals(cert.getSerialNumber(), new BigInteger(decode(der).serialNumber));
	}

	@Test
	void unknownTrailingTagThrows446() {
		DerWriter w = new DerWriter();
		w.beginSequence();
		w.writeInteger(7);
		for (int i = 0; i < 5; i++) {
			w.writeTaggedBytes(0x30, ByteArrays.EMPTY);
		}
		w.writeTaggedBytes(0x84, ByteArrays.EMPTY);
		w.endSequence();
		ComponentException e = assertThrows(ComponentException.class, () -> decode(w.toByteArray()));
		assertEquals(446, e.getCode());
	}
}
