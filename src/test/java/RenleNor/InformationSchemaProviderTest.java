/*
 * Tests InformationSchemaProvider on the WordPress schema: listing tables, views, columns, keys
 * and procedures, and answering SQL over the information schema tables with bound parameters and
 * the SCHEMA function.
 */
package RenleNor;

import static org.junit.jupiter.api.Assertions.*;

import java.util.Arrays;
import java.util.List;
import org.junit.jupiter.api.Test;

class InformationSchemaProviderTest {
	private static List<String> names(SchemaEntry[] entries) {
		return Arrays.stream(entries).map(SchemaEntry::getName).toList();
	}

	@Test
	void listsAndAnswersQueries() throws Exception {
		StringBuilder log = new StringBuilder();
		InformationSchemaProvider p = new InformationSchemaProvider(new SchemaDefinition(), new ProviderRegistry(), "WordPress", new TraceLog(2, log));
		// % matches any run and _ one character, ignoring case, so "p_st%" finds Posts.
		assertEquals(List.of("Posts"), names(p.getTables(null, "Word%", "p_st%")));
		assertEquals(List.of("Categories"), names(p.getViews(null, null, null)));
		assertEquals("Username", p.getColumns(null, null, "Users")[1].getName());
		assertEquals("Id", p.getKeys(null, null, "Posts")[0].getColumnName());
		assertEquals(List.of("GetAccessToken"), names(p.getProcedures(null, "WordPress")));

		Parameters params = new Parameters();
		params.set(1, "VIEW");
		// Parameter 1 binds the ? to VIEW, leaving Categories; the level 2 trace log records the
		// optimized query.
		QueryResult r = p.executeQuery(new Query("SELECT TABLE_NAME FROM TABLES WHERE TABLE_SCHEMA = 'WordPress' AND TABLE_TYPE = ?"), params, 0);
		assertEquals(List.of("Categories"), r.getRows().stream().map(row -> row[0]).toList());
		assertTrue(log.toString().contains("The optimized query [SELECT"));
		// SCHEMA returns the schema holding a table, matched ignoring case, and null for an
		// unknown name.
		r = p.executeQuery(new Query("SELECT SCHEMA('posts'), SCHEMA('Nothing') FROM DUAL"), params, 0);
		assertArrayEquals(new Object[] { "WordPress", null }, r.getRows().get(0));
		p.close();
	}

	@Test
	void starAndSchemaQualifiedTables() throws Exception {
		InformationSchemaProvider p = new InformationSchemaProvider(new SchemaDefinition(), new ProviderRegistry(), "WordPress", null);
		Parameters params = new Parameters();
		params.set(1, "Users");
		QueryResult r = p.executeQuery(new Query("SELECT * FROM INFORMATION_SCHEMA.TABLES WHERE TABLE_NAME = ?"), params, 0);
		// SELECT * gives three columns, and the INFORMATION_SCHEMA prefix works in either case.
		assertArrayEquals(new String[] { "TABLE_SCHEMA", "TABLE_NAME", "TABLE_TYPE" }, r.getColumns());
		assertEquals(List.of(List.of("WordPress", "Users", "TABLE")), r.getRows().stream().map(List::of).toList());
		r = p.executeQuery(new Query("SELECT * FROM information_schema.COLUMNS WHERE TABLE_NAME = ? AND COLUMN_KEY = 'PRI'"), params, 0);
		assertEquals(List.of(List.of("WordPress", "Users", "Id", "INTEGER", "PRI")), r.getRows().stream().map(List::of).toList());
		// DISTINCT is refused when the Query is built, before any execution.
		assertThrows(DataSourceException.class, () -> new Query("SELECT DISTINCT TABLE_NAME FROM TABLES"));
	}
}
