package RenleNor;

/** Kept as its whole DER element, since the certificate body only passes it on. */
class AlgorithmIdentifier {
	public byte[] encoded;

	public void decode(DerReader r) {
		encoded = r.readElement();
	}

	public void encode(DerWriter w) {
		w.writeElement(encoded);
	}
}
