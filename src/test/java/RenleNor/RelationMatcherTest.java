package RenleNor;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

class RelationMatcherTest {

	@Test
	void overlapsWhenOneEndsWhereTheOtherStarts() {
		RelationMatcher m = new RelationMatcher();
		Relation ab = new Relation("a", "B");
		assertTrue(m.overlaps(ab, new Relation("b", "c")));
		assertTrue(m.overlaps(new Relation("c", "A"), ab));
		assertFalse(m.overlaps(ab, new Relation("a", "b")));
		assertTrue(m.overlaps(null, ab));
		assertTrue(m.overlaps(ab, null));
	}
}
