/*
 * Tests CriteriaRewriter on a leaf table whose column pid is backed by the column id. accept
 * decides which conditions it takes for the table's scope. visit rewrites matching atoms to the
 * backing column under the table's schema and name, and leaves other atoms as they are.
 */
package RenleNor;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

class CriteriaRewriterTest {
	final LeafTable t = new LeafTable("cat", "main", "posts", null);
	final CriteriaRewriter r = new CriteriaRewriter(t.getScope());

	CriteriaRewriterTest() {
		// The third argument gives pid its backing column id, which rewrites turn pid into.
		t.getColumns().add(new Field("pid", t.getScope(), new Field("id", null, null)));
	}

	static AtomCondition atom(String scope, String column, String alias) {
		return (AtomCondition) new ColumnBuilder().column(new Field(column, null, null))
				.scope(scope == null ? null : Scope.builder(null, null, null).name(scope).build()).alias(alias).build();
	}

	@Test
	void acceptsConditionsOnTheScopesColumns() {
		// Scope and column names match ignoring case; another scope or an unknown column is
		// refused.
		assertTrue(r.accept(atom("POSTS", "PID", null), null));
		assertFalse(r.accept(atom("other", "pid", null), null));
		assertFalse(r.accept(atom(null, "title", null), null));
		// An OR with one matching atom is accepted, but an OR holding an AND is not, even when the
		// AND matches.
		assertTrue(r.accept(new CompositeCondition("OR", atom(null, "x", null), atom(null, "pid", null)), null));
		assertFalse(r.accept(new CompositeCondition("OR", new CompositeCondition("AND", atom(null, "pid", null))), null));
	}

	@Test
	void rewritesWithTableScopeOrColumnScope() throws Exception {
		AtomCondition out = (AtomCondition) r.visit(atom("posts", "PID", "a"), null);
		// Trace: "PID" in scope posts becomes column id, keeps alias a, and gets the scope
		// main.posts.
		assertEquals("id a main.posts", out.getColumnName() + " " + out.getAlias() + " " + out.getScope().getSchema() + "." + out.getScope().getName());
		// When a second condition is passed, the alias is dropped.
		assertNull(((AtomCondition) r.visit(atom("posts", "pid", "a"), atom(null, "x", null))).getAlias());
		assertNull(((AtomCondition) r.visit(atom(null, "pid", null), null)).getScope());
		AtomCondition unknown = atom(null, "zz", null);
		CompositeCondition c = new CompositeCondition("AND", unknown, atom(null, "pid", null));
		// Inside a composite, an unknown atom stays the same object and a matching one is
		// replaced.
		r.visit(c, null);
		assertSame(unknown, c.getConditions()[0]);
		assertEquals("id", ((AtomCondition) c.getConditions()[1]).getColumnName());

		Table join = new Query("SELECT * FROM a x JOIN b ON x.k = b.k").getTable();
		Table b = join.getTables().get(1);
		b.getColumns().add(new Field("k", b.getScope(), null));
		// For a join, a column known only to b gets b's scope, even though the atom names an
		// unknown scope q.
		assertSame(b.getScope(), ((AtomCondition) new CriteriaRewriter(join.getScope()).visit(atom("q", "k", null), null)).getScope());
	}
}
