/*
 * Reads and writes the to-be-signed body of an X.509 certificate as one DER sequence in fixed
 * order: version, serial number, signature algorithm, issuer, validity, subject and subject public
 * key info, then optional trailing fields. decode and encode mirror each other, so a decoded value
 * re-encodes in the same layout. Optional parts use context-specific tags: explicit [0] for the
 * version, [1] and [2] for the unique identifiers, and explicit [3] wrapping the extension list.
 */
package RenleNor;

import java.util.Vector;

class TbsCertificate
{
	public int version = 0;
	public byte[] serialNumber = ByteArrays.EMPTY;
	public AlgorithmIdentifier signature = new AlgorithmIdentifier();
	public DistinguishedName issuer = new DistinguishedName();
	public Validity validity = new Validity();
	public DistinguishedName subject = new DistinguishedName();
	public SubjectPublicKeyInfo subjectPublicKeyInfo = new SubjectPublicKeyInfo();
	public byte[] issuerUniqueId = null;
	public byte[] subjectUniqueId = null;
	public Vector<CertificateExtension> extensions = null;


	public void decode(DerReader icr)
	{
		icr.beginSequence();

		// Tag 160 is explicit [0] holding the version; when it is absent the version is 0, and
		// encode omits the version again when it is 0, so the round trip matches.
		if (icr.peekTag() == 160)
		{
			icr.beginTagged(160);
			this.version = icr.readInteger();
			icr.endTagged();
		}
		else
		{
			this.version = 0;
		}

		this.serialNumber = icr.readIntegerBytes();
		this.signature.decode(icr);
		this.issuer.decode(icr);
		this.validity.decode(icr);
		this.subject.decode(icr);
		this.subjectPublicKeyInfo.decode(icr);

		// The optional trailing fields are accepted in any order here; any tag other than [1], [2]
		// or [3] raises ComponentException 446.
		while (icr.hasMore())
		{
			int tag = icr.peekTag();

			if (tag == 129)
				this.issuerUniqueId = icr.readTaggedBytes();
			else if (tag == 130)
				this.subjectUniqueId = icr.readTaggedBytes();
			else if (tag == 163)
			{
				icr.beginTagged(tag);
				this.extensions = new Vector<>();
				CertificateExtension.decodeList(icr, this.extensions);
				icr.endTagged();
			}
			else
			{
				throw new ComponentException(446, "Unsupported TBSCertificate tag " + tag);
			}
		}

		icr.endSequence();
	}


	public void encode(DerWriter ocr)
	{
		ocr.beginSequence();

		if (this.version != 0)
		{
			ocr.beginTagged(160);
			ocr.writeInteger(this.version);
			ocr.endTagged();
		}

		ocr.writeIntegerBytes(this.serialNumber);
		this.signature.encode(ocr);
		this.issuer.encode(ocr);
		this.validity.encode(ocr);
		this.subject.encode(ocr);
		this.subjectPublicKeyInfo.encode(ocr);

		if (this.issuerUniqueId != null)
			ocr.writeTaggedBytes(129, this.issuerUniqueId);
		if (this.subjectUniqueId != null)
			ocr.writeTaggedBytes(130, this.subjectUniqueId);
		if (this.extensions != null)
		{
			ocr.beginTagged(163);
			CertificateExtension.encodeList(this.extensions, ocr);
			ocr.endTagged();
		}

		ocr.endSequence();
	}
}
