package RenleNor;

import java.io.ByteArrayOutputStream;
import java.util.List;

/** One X.509 extension: its OID (dotted), whether critical, and the content of its OCTET STRING. */
class CertificateExtension {
	public String oid;
	public boolean critical;
	public byte[] value;

	/** Reads a SEQUENCE OF Extension into the list. */
	public static void decodeList(DerReader r, List<CertificateExtension> list) {
		r.beginSequence();
		while (r.hasMore()) {
			CertificateExtension e = new CertificateExtension();
			r.beginSequence();
			e.oid = oidToString(r.readTaggedBytes());
			if (r.peekTag() == 0x01) {
				e.critical = r.readTaggedBytes()[0] != 0;
			}
			e.value = r.readTaggedBytes();
			r.endSequence();
			list.add(e);
		}
		r.endSequence();
	}

	public static void encodeList(List<CertificateExtension> list, DerWriter w) {
		w.beginSequence();
		for (CertificateExtension e : list) {
			w.beginSequence();
			w.writeTaggedBytes(0x06, oidToBytes(e.oid));
			// FALSE is the default, so DER leaves it out.
			if (e.critical) {
				w.writeTaggedBytes(0x01, new byte[] { (byte) 0xff });
			}
			w.writeTaggedBytes(0x04, e.value);
			w.endSequence();
		}
		w.endSequence();
	}

	private static String oidToString(byte[] b) {
		StringBuilder sb = new StringBuilder();
		long v = 0;
		for (byte x : b) {
			v = (v << 7) | (x & 0x7f);
			if (x >= 0) {
				if (sb.length() == 0) {
					long first = Math.min(v / 40, 2);
					sb.append(first).append('.').append(v - 40 * first);
				} else {
					sb.append('.').append(v);
				}
				v = 0;
			}
		}
		return sb.toString();
	}

	private static byte[] oidToBytes(String oid) {
		String[] p = oid.split("\\.");
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		for (int i = 1; i < p.length; i++) {
			long v = i == 1 ? Long.parseLong(p[0]) * 40 + Long.parseLong(p[1]) : Long.parseLong(p[i]);
			for (int s = (63 - Long.numberOfLeadingZeros(v)) / 7 * 7; s > 0; s -= 7) {
				out.write((int) (v >>> s) & 0x7f | 0x80);
			}
			out.write((int) v & 0x7f);
		}
		return out.toByteArray();
	}
}
