/*
 * Reads and writes a named group as a list holding the name and, when present, a nested list of
 * Item children; readAll and writeAll handle a run of groups.
 */
package RenleNor;

import java.util.Vector;

// a named entry with an optional list of items

class ParamGroup {
	
	public String name;
	public Vector<Item> children; // marshalled as a list
	
	public ParamGroup() {
		name = "";
		children = null;
	}

	public void readFrom(WireReader reader) {
		reader.beginList();

		name = reader.readString();

		// Any element after the name is taken as the child list. A null children field writes no
		// nested list and reads back as null, while an empty vector writes an empty list and reads
		// back empty.
		if (reader.hasNext()) {
			children = new Vector<Item>();

			reader.beginList();

			while (reader.hasNext()) {
				Item item = new Item();
				item.readFrom(reader);

				children.add(item);
			}

			reader.endList();
		}

		reader.endList();
	}

	public void writeTo(WireWriter writer) {
		writer.beginList();

		writer.writeString(name);

		if (children != null) {
			writer.beginList();

			for (int i = 0; i < children.size(); i++) {
				Item item = children.get(i);
				item.writeTo(writer);
			}

			writer.endList();
		}

		writer.endList();
	}

	public static void readAll(WireReader reader, Vector<ParamGroup> v) {
		// Appends groups to v until the reader reports no more elements.
		while (reader.hasNext()) {
			ParamGroup paramGroup = new ParamGroup();
			paramGroup.readFrom(reader);

			v.add(paramGroup);
		}
	}

	public static void writeAll(Vector<ParamGroup> v, WireWriter writer) {
		for (int i = 0; i < v.size(); i++) {
			ParamGroup paramGroup = v.get(i);
			paramGroup.writeTo(writer);
		}
	}

}
