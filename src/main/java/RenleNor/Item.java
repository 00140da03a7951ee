package RenleNor;

/** Fields: a name and an int value, written as a list of the two. */
class Item {
	public String name = "";
	public int value;

	public void readFrom(WireReader reader) {
		reader.beginList();
		name = reader.readString();
		value = reader.readInt();
		reader.endList();
	}

	public void writeTo(WireWriter writer) {
		writer.beginList();
		writer.writeString(name);
		writer.writeInt(value);
		writer.endList();
	}
}
