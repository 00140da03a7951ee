package RenleNor;

import static org.junit.jupiter.api.Assertions.*;

import java.util.Arrays;
import java.util.List;
import org.junit.jupiter.api.Test;

class InformationSchemaProviderTest {
	private final StringBuilder log = new StringBuilder();

	private static List<String> names(SchemaEntry[] entries) {
		return Arrays.stream(entries).map(SchemaEntry::getName).toList();
	}

	@Test
	void listsAndAnswersQueries() throws Exception {
		InformationSchemaProvider p = new InformationSchemaProvider(new SchemaDefinition(), new ProviderRegistry(), "WordPress", new TraceLog(2, log));
		assertTrue(names(p.getTables(null, "Word%", "%s")).containsAll(List.of("Posts", "Users")));
		assertEquals(List.of("Categories"), names(p.getViews(null, null, "cat%")));
		assertEquals("Username", p.getColumns(null, null, "Users")[1].getName());
		assertEquals("Id", p.getKeys(null, null, "Posts")[0].getColumnName());
		assertEquals(List.of("GetAccessToken"), names(p.getProcedures(null, "WordPress")));

		Parameters params = new Parameters();
		params.set(1, "VIEW");
		QueryResult r = p.executeQuery(new Query("SELECT TABLE_NAME FROM TABLES WHERE TABLE_TYPE = ?"), params, 0);
		assertEquals(1, r.getRows().size());
		assertEquals("Categories", r.getRows().get(0)[0]);
		assertTrue(log.toString().contains("The optimized query [SELECT"));
		r = p.executeQuery(new Query("SELECT SCHEMA('posts'), SCHEMA('Nothing') FROM DUAL"), params, 0);
		assertArrayEquals(new Object[] { "WordPress", null }, r.getRows().get(0));
		assertThrows(DataSourceException.class, () -> p.executeQuery(new Query("SELECT * FROM TABLES WHERE TABLE_TYPE <> 'VIEW'"), params, 0));
		p.close();
	}
}
