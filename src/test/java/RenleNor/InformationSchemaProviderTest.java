package RenleNor;

import static org.junit.jupiter.api.Assertions.*;

import java.util.Arrays;
import java.util.List;
import org.junit.jupiter.api.Test;

class InformationSchemaProviderTest {
	private final StringBuilder log = new StringBuilder();

	private InformationSchemaProvider provider() throws Exception {
		return new InformationSchemaProvider(new SchemaDefinition(), new ProviderRegistry(), "WordPress", new TraceLog(2, log));
	}

	private static List<String> names(SchemaEntry[] entries) {
		return Arrays.stream(entries).map(SchemaEntry::getName).toList();
	}

	@Test
	void listsByPattern() throws Exception {
		InformationSchemaProvider p = provider();
		List<String> tables = names(p.getTables(null, "Word%", "%s"));
		assertTrue(tables.containsAll(List.of("Posts", "Users", "Taxonomies")));
		assertFalse(tables.contains("Categories"));
		assertEquals(List.of("Categories"), names(p.getViews(null, null, "cat%")));
		assertTrue(names(p.getTables(null, "Other", null)).isEmpty());
		assertEquals("Username", p.getColumns(null, null, "Users")[1].getName());
		KeyInfo[] keys = p.getKeys(null, null, "Posts");
		assertEquals(1, keys.length);
		assertEquals("Id", keys[0].getColumnName());
		assertEquals(List.of("GetAccessToken"), names(p.getProcedures(null, "WordPress")));
		p.close();
	}

	@Test
	void executeQueryAnswersTablesWithParameterAndLogsIt() throws Exception {
		InformationSchemaProvider p = provider();
		StringBuilder events = new StringBuilder();
		p.addEventHandler((name, detail) -> events.append(name));
		Parameters params = new Parameters();
		params.set(1, "VIEW");
		QueryResult r = p.executeQuery(new Query("SELECT TABLE_NAME FROM TABLES WHERE TABLE_TYPE = ?"), params, 0);
		assertArrayEquals(new String[] { "TABLE_NAME" }, r.getColumns());
		assertEquals(1, r.getRows().size());
		assertEquals("Categories", r.getRows().get(0)[0]);
		assertTrue(log.toString().contains("[WordPress] The optimized query [SELECT"), log.toString());
		assertEquals("execute", events.toString());

		r = p.executeQuery(new Query("SELECT * FROM COLUMNS WHERE TABLE_NAME = 'Users' AND COLUMN_KEY = 'PRI'"), new Parameters(), 0b100);
		assertEquals("Id", r.getRows().get(0)[0]);
		assertEquals(1, r.getRows().size());
	}

	@Test
	void executeQueryEvaluatesDual() throws Exception {
		QueryResult r = provider().executeQuery(new Query("SELECT SCHEMA('posts'), SCHEMA('Nothing') FROM DUAL"), new Parameters(), 0);
		assertArrayEquals(new Object[] { "WordPress", null }, r.getRows().get(0));
	}

	@Test
	void executeQueryRejectsWhatItCannotAnswer() throws Exception {
		InformationSchemaProvider p = provider();
		assertThrows(DataSourceException.class, () -> p.executeQuery(new Query("SELECT TABLE_NAME FROM TABLES WHERE TABLE_TYPE <> 'VIEW'"), new Parameters(), 0));
		assertThrows(DataSourceException.class, () -> p.executeQuery(new Query("SELECT * FROM Posts"), new Parameters(), 0));
		assertThrows(EngineException.class, () -> p.executeQuery(new Query("SELECT SCHEMA() FROM DUAL"), new Parameters(), 0));
	}
}
