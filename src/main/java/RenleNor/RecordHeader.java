package RenleNor;

/** Fields: a name, read in place inside the enclosing record's list. */
class RecordHeader {
	public String name;

	public void readFrom(WireReader reader) {
		name = reader.readString();
	}
}
