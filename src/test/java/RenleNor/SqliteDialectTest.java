package RenleNor;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

class SqliteDialectTest {
	private final SqliteDialect d = new SqliteDialect();

	@Test
	void addColumnParsesAndRenders() throws Exception {
		AlterAction a = d.parseAlterAction(new SqlParser("ADD note TEXT"));
		assertEquals(" ADD \"note\" TEXT", d.renderDdl(a));
		assertThrows(DataSourceException.class, () -> d.renderDdl(new AddColumnAction(new ColumnList(), false, false)));
	}

	@Test
	void alterAndDropColumnThrow() {
		assertThrows(DataSourceException.class, () -> d.parseAlterAction(new SqlParser("ALTER COLUMN x INT")));
		assertThrows(DataSourceException.class, () -> d.parseAlterAction(new SqlParser("drop x")));
		for (AlterActionType t : new AlterActionType[] { AlterActionType.ALTER_COLUMN, AlterActionType.DROP_COLUMN })
			assertThrows(DataSourceException.class, () -> d.renderDdl(new AlterTableAction(t, new ColumnList())));
	}

	@Test
	void escapeQuotedDoublesClosingQuote() {
		assertEquals("a\"\"b", d.escapeQuoted("a\"b", null, null));
		assertEquals("[a]]b", d.escapeQuoted("[a]b", "[", "]"));
		assertEquals("", d.escapeQuoted("", "\"", "\""));
		assertEquals("a\"b", d.escapeQuoted("a\"b", "", "\""));
	}

	@Test
	void negateAndTablesRenderWithDoubleQuotes() throws Exception {
		SelectStatement s = (SelectStatement) new SqlParser("SELECT negate(p.id) FROM posts p").parseQuery();
		assertEquals("negate(\"p\".\"id\")", d.renderExpression((Condition) s.getColumns().get(0).getExpression()));
		LeafTable t = new LeafTable(null, "main", "posts", null);
		t.getColumns().add(new Field("id", t.getScope(), null));
		assertEquals("SELECT \"id\" FROM \"main\".\"posts\"", d.renderQuery(t));
		Query q = new Query("SELECT * FROM a x LEFT JOIN (b JOIN c ON b.k = c.k) ON x.k = b.k");
		assertEquals("SELECT * FROM a x LEFT JOIN (b INNER JOIN c ON b.k = c.k) ON x.k = b.k", d.renderQuery(q.getTable()).replace("\"", ""));
	}
}
