package RenleNor;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

class VersionedRecordTest {

	@Test
	void readsVersionAndBody() {
		WireWriter w = new WireWriter();
		w.beginList();
		w.writeInt(7);
		w.writeString("head");
		w.endList();
		VersionedRecord r = new VersionedRecord();
		WireReader reader = new WireReader(w.toByteArray());
		r.readFrom(reader);
		assertEquals(7, r.version);
		assertEquals("head", r.body.name);
		assertFalse(reader.hasNext());
	}
}
