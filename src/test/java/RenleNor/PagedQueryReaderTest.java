package RenleNor;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;
import org.junit.jupiter.api.Test;

class PagedQueryReaderTest {
	@Test
	void pagesTheRowsOfAQuery() throws Exception {
		SchemaDefinition definition = new SchemaDefinition();
		EngineConnection c = new EngineConnection("MYSQL");
		c.setMetadataSource(new MetadataSource(c, definition, new ProviderRegistry(), new Hashtable<>(), "WordPress", null));
		c.initialize();
		Path logFile = Files.createTempFile("pqr", ".log");
		ConnectionProperties session = new ConnectionProperties();
		session.set("PageSize", "2");
		session.set(ConnectionProperty.PageBufferMaxPages, "1");
		session.set("Logfile", logFile.toString());
		QueryOptions options = new QueryOptions();
		options.set("QueryTimeout", "30");
		RequestContext ctx = new RequestContext();
		Hashtable<Integer, String> params = new Hashtable<>();
		params.put(1, "Posts");

		PagedQueryReader r = new PagedQueryReader(new QueryDefinition("SELECT COLUMN_NAME FROM COLUMNS WHERE TABLE_NAME = ?", options),
				session, ctx, params, null, c, null, 1);
		assertTrue(ctx.getObject("QueryPageBuffer") instanceof PageBuffer);
		List<String> names = new ArrayList<>();
		int pages = 0;
		while (r.advance()) {
			pages++;
			assertTrue(r.getCurrentPage().getRowCount() <= 2);
			r.getCurrentPage().getRows().forEach(row -> names.add(row.get("COLUMN_NAME")));
		}
		assertFalse(r.advance());
		ColumnInfo[] expected = definition.findTable("Posts").getColumns();
		assertEquals(expected.length, names.size());
		assertEquals(expected[expected.length - 1].getName(), names.get(names.size() - 1));
		assertEquals((expected.length + 1) / 2, pages);
		assertEquals(pages, Files.readAllLines(logFile).size());
		assertNull(r.getError());
		r.release();
	}
}
