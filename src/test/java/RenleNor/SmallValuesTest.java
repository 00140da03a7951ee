/*
 * Small checks across several value types: overlap of two-ended relations, a blob-backed output
 * stream, cloning, and round trips through WireWriter and WireReader for a VersionedRecord and a
 * list of ParamGroup.
 */
package RenleNor;

import static org.junit.jupiter.api.Assertions.*;

import java.io.IOException;
import java.util.List;
import java.util.Vector;
import org.junit.jupiter.api.Test;

/** RelationMatcher, BlobOutputStream, FeedData, DavPropertyName, VersionedRecord and ParamGroup. */
class SmallValuesTest {

	@Test
	void overlapsWhenOneEndsWhereTheOtherStarts() {
		RelationMatcher m = new RelationMatcher();
		Relation ab = new Relation("a", "B");
		// Relations overlap when one's end equals the other's start, ignoring case, and a null on
		// either side counts as overlapping. ab and (a, b) share both ends, but neither's end is
		// the other's start.
		assertTrue(m.overlaps(ab, new Relation("b", "c")));
		assertTrue(m.overlaps(new Relation("c", "A"), ab));
		assertFalse(m.overlaps(ab, new Relation("a", "b")));
		assertTrue(m.overlaps(null, ab));
		assertTrue(m.overlaps(ab, null));
	}

	@Test
	void blobBytesSetOnCloseAndAppendedWithIncludeExisting() throws IOException {
		BlobData blob = new BlobData();
		blob.setBytes(new byte[] {1});
		BlobOutputStream out = new BlobOutputStream(blob, true);
		// write(int) keeps only the low byte, so 0x102 writes 2. The blob is unchanged until
		// close, which keeps the existing byte 1 because the flag is true.
		out.write(0x102);
		assertArrayEquals(new byte[] {1}, blob.getBytes());
		out.close();
		assertArrayEquals(new byte[] {1, 2}, blob.getBytes());
		// Writing after close throws IOException. With the flag false the old bytes are replaced,
		// and only the one byte at offset 1 is written.
		assertThrows(IOException.class, () -> out.write(3));
		try (BlobOutputStream o = new BlobOutputStream(blob, false)) {
			o.write(new byte[] {2, 3}, 1, 1);
		}
		assertArrayEquals(new byte[] {3}, blob.getBytes());
	}

	@Test
	void feedModelIsNamedFeedAndClonesAreNewObjects() throws Exception {
		FeedData data = new FeedData();
		// A new FeedData already holds a feed named feed, and clone gives a distinct object for
		// both types.
		assertEquals("feed", data.getFeed().name);
		assertNotSame(data, data.clone());
		DavPropertyName name = new DavPropertyName();
		assertNotSame(name, name.clone());
	}

	@Test
	void versionedRecordReadsVersionAndBody() {
		WireWriter w = new WireWriter();
		// The record is written as one list of an int version and a string that readFrom puts into
		// body.name. The reader must then be exhausted, so the whole list is consumed.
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

	@Test
	void groupsReadBackAsWritten() {
		Vector<ParamGroup> groups = new Vector<>();
		for (int i = 0; i < 3; i++) {
			groups.add(new ParamGroup());
			groups.get(i).name = "g" + i;
		}
		Item item = new Item();
		item.name = "x";
		item.value = -5;
		groups.get(1).children = new Vector<>();
		// Children are round-tripped in three shapes, null, empty and two items, and reading keeps
		// null apart from empty. The item's -5 shows negative values survive.
		groups.get(2).children = new Vector<>(List.of(new Item(), item));
		WireWriter w = new WireWriter();
		ParamGroup.writeAll(groups, w);
		Vector<ParamGroup> back = new Vector<>();
		ParamGroup.readAll(new WireReader(w.toByteArray()), back);
		assertEquals(3, back.size());
		assertNull(back.get(0).children);
		assertTrue(back.get(1).children.isEmpty());
		item = back.get(2).children.get(1);
		assertEquals("g2 2 x -5", back.get(2).name + " " + back.get(2).children.size() + " " + item.name + " " + item.value);
	}
}
