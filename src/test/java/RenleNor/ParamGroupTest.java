package RenleNor;

import static org.junit.jupiter.api.Assertions.*;

import java.util.Vector;
import org.junit.jupiter.api.Test;

class ParamGroupTest {

	@Test
	void groupsReadBackAsWritten() {
		Item item = new Item();
		item.name = "x";
		item.value = -5;
		Vector<ParamGroup> groups = new Vector<>();
		for (int i = 0; i < 3; i++) {
			groups.add(new ParamGroup());
			groups.get(i).name = "g" + i;
		}
		groups.get(1).children = new Vector<>();
		groups.get(2).children = new Vector<>(java.util.List.of(item, new Item()));
		WireWriter w = new WireWriter();
		ParamGroup.writeAll(groups, w);

		Vector<ParamGroup> back = new Vector<>();
		ParamGroup.readAll(new WireReader(w.toByteArray()), back);
		assertEquals(3, back.size());
		assertEquals("g2", back.get(2).name);
		assertNull(back.get(0).children);
		assertTrue(back.get(1).children.isEmpty());
		Vector<Item> got = back.get(2).children;
		assertEquals(2, got.size());
		assertEquals("x", got.get(0).name);
		assertEquals(-5, got.get(0).value);
		assertEquals("", got.get(1).name);
	}
}
