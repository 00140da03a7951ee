package RenleNor;

import java.util.List;

/** One extension, kept as its whole DER element, since the certificate body only passes it on. */
class CertificateExtension {
	public byte[] encoded;

	/** Reads a SEQUENCE OF Extension into the list. */
	public static void decodeList(DerReader r, List<CertificateExtension> list) {
		r.beginSequence();
		while (r.hasMore()) {
			CertificateExtension e = new CertificateExtension();
			e.encoded = r.readElement();
			list.add(e);
		}
		r.endSequence();
	}

	public static void encodeList(List<CertificateExtension> list, DerWriter w) {
		w.beginSequence();
		for (CertificateExtension e : list) {
			w.writeElement(e.encoded);
		}
		w.endSequence();
	}
}
