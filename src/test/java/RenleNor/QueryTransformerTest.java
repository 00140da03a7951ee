/*
 * Checks chained QueryTransformer instances. Each Tag appends its tag plus every leaf table name
 * it visits to the shared seen list. The test class also acts as the Logger, appending the level,
 * the prefix and whether the text mentions the failure.
 */
package RenleNor;

import static org.junit.jupiter.api.Assertions.*;

import java.util.ArrayList;
import java.util.List;
import org.junit.jupiter.api.Test;

class QueryTransformerTest implements Logger {
	final List<String> seen = new ArrayList<>();

	public boolean isEnabled(int level) {
		return true;
	}

	/**
	 * The entry 2Ptrue therefore means level 2, prefix P, and a message carrying the thrown text.
	 */
	public void log(int level, String prefix, String text) {
		seen.add(level + prefix + text.contains("boom"));
	}

	class Tag extends QueryTransformer {
		final String tag;

		Tag(QueryTransformer parent, String tag) {
			super(parent);
			this.tag = tag;
		}

		@Override
		protected void visitLeaf(LeafTable t) {
			seen.add(tag + t.getName());
			// A leaf named bad makes the visit throw, so a failure partway through the chain can
			// be observed.
			if (t.getName().equals("bad"))
				throw new IllegalStateException("boom");
		}
	}

	@Test
	void chainVisitsLeavesInOrderAndReturnsRootResult() throws Exception {
		Query other = new Query("SELECT 1");
		Tag root = new Tag(null, "2") {
			@Override
			public Query transform(Query q) {
				super.transform(q);
				return other;
			}
		};
		Query q = new Query("SELECT * FROM a JOIN (b JOIN c ON b.x = c.x) ON a.x = b.x LEFT JOIN d ON d.x = a.x");
		// The child tagged 1 visits every leaf, nested joins included, left to right before its
		// parent tagged 2 does. The parse returns the root's result.
		assertSame(other, new SqlParser(new Tag(root, "1")).parse(q));
		assertEquals(List.of("1a", "1b", "1c", "1d", "2a", "2b", "2c", "2d"), seen);
	}

	@Test
	void failingVisitIsLoggedAndQueryReachesParent() throws Exception {
		Tag child = new Tag(new Tag(null, "2"), "1");
		child.setLogger(this);
		child.setLogPrefix("P");
		new Tag(child, "0").transform(new Query("SELECT * FROM bad JOIN ok ON bad.x = ok.x"));
		// Tag 0 has no logger, so its failure shows only as 0bad. The failures of 1 and 2 each add
		// a level-2 entry with prefix P. The ok leaf is never visited, so a throwing visit ends
		// that transformer's walk while the query still reaches the parent.
		assertEquals(List.of("0bad", "1bad", "2Ptrue", "2bad", "2Ptrue"), seen);
	}
}
