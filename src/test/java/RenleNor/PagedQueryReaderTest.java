package RenleNor;

import static org.junit.jupiter.api.Assertions.*;

import java.util.Hashtable;
import org.junit.jupiter.api.Test;

class PagedQueryReaderTest {
	@Test
	void pagesTheRowsOfAQuery() throws Exception {
		EngineConnection c = new EngineConnection("MYSQL");
		c.setMetadataSource(new MetadataSource(c, new SchemaDefinition(), null, null, "WordPress", null));
		ConnectionProperties session = new ConnectionProperties();
		session.set("PageSize", "2");
		session.set(ConnectionProperty.PageBufferMaxPages, "1");
		Hashtable<Integer, String> params = new Hashtable<>();
		params.put(1, "Posts");
		PagedQueryReader r = new PagedQueryReader(new QueryDefinition("SELECT COLUMN_NAME FROM COLUMNS WHERE TABLE_NAME = ?",
				new QueryOptions()), session, new RequestContext(), params, null, c, null, 1);
		int rows = 0;
		while (r.advance()) {
			assertTrue(r.getCurrentPage().getRowCount() <= 2);
			rows += r.getCurrentPage().getRows().size();
		}
		assertEquals(c.getMetadataSource().getCatalog().findTable("Posts").getColumns().length, rows);
		r.release();
	}
}
