/*
 * Checks SqliteDialect: parsing and rendering ALTER TABLE actions, escaping quoted names, and
 * rendering expressions and queries with double-quoted identifiers.
 */
package RenleNor;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

class SqliteDialectTest {
	final SqliteDialect d = new SqliteDialect();

	@Test
	void addColumnRendersAlterAndDropThrow() throws Exception {
		AlterAction a = d.parseAlterAction(new SqlParser("ADD note TEXT"));
		assertInstanceOf(AddColumnAction.class, a);
		// ADD renders with a leading space and a quoted column name. ALTER COLUMN and a lowercase
		// drop fail when parsed, and rendering either action type fails too.
		assertEquals(" ADD \"note\" TEXT", d.renderDdl(a));
		assertThrows(DataSourceException.class, () -> d.parseAlterAction(new SqlParser("ALTER COLUMN x INT")));
		assertThrows(DataSourceException.class, () -> d.parseAlterAction(new SqlParser("drop x")));
		for (AlterActionType t : new AlterActionType[] { AlterActionType.ALTER_COLUMN, AlterActionType.DROP_COLUMN })
			assertThrows(DataSourceException.class, () -> d.renderDdl(new AlterTableAction(t, new ColumnList())));
	}

	@Test
	void escapeQuotedDoublesClosingQuote() {
		// Only the closing quote is doubled, the opening bracket stays single, and an empty name
		// stays empty.
		assertEquals("[a]]b", d.escapeQuoted("[a]b", "[", "]"));
		assertEquals("", d.escapeQuoted("", "\"", "\""));
	}

	@Test
	void negateAndTablesRenderWithDoubleQuotes() throws Exception {
		SelectStatement s = (SelectStatement) new SqlParser("SELECT negate(p.id)").parseQuery();
		// A qualified column is quoted part by part. A LeafTable with a schema renders as a SELECT
		// of its columns from schema.table.
		assertEquals("negate(\"p\".\"id\")", d.renderExpression((Condition) s.getColumns().get(0).getExpression()));
		LeafTable t = new LeafTable(null, "main", "t", null);
		t.getColumns().add(new Field("id", t.getScope(), null));
		assertEquals("SELECT \"id\" FROM \"main\".\"t\"", d.renderQuery(t));
	}
}
