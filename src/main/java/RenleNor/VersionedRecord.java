/*
 * Reads a record framed as one list whose first element is an integer version, followed by the
 * body's own fields.
 */
package RenleNor;

// a versioned structure (marshalled as a list, with first slot used for versioning)

class VersionedRecord {
	public int version;
	RecordHeader body;

	public VersionedRecord() {
		version = 0;
		body = new RecordHeader();
	}

	public void readFrom(WireReader reader) {
		reader.beginList();

		version = reader.readInt();

		body.readFrom(reader);

		reader.endList();
	}

}
