/*
 * Checks PagedQueryReader over an engine metadata query that lists the column names of the Posts
 * table in the WordPress schema. reader uses a page size of 2 and a given PageBufferMaxPages, and
 * binds the table name as parameter 1. Rows read are compared with the catalog's Posts columns,
 * first page by page and then by mixing advance with getRowsBatch.
 */
package RenleNor;

import static org.junit.jupiter.api.Assertions.*;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Hashtable;
import java.util.List;
import org.junit.jupiter.api.Test;

class PagedQueryReaderTest {
	static EngineConnection c = new EngineConnection("MYSQL");

	static PagedQueryReader reader(String maxPages) throws Exception {
		// The metadata source is set again on the shared static connection, so each reader starts
		// from the same catalog.
		c.setMetadataSource(new MetadataSource(c, new SchemaDefinition(), null, null, "WordPress", null));
		ConnectionProperties session = new ConnectionProperties();
		session.set("PageSize", "2");
		session.set(ConnectionProperty.PageBufferMaxPages, maxPages);
		Hashtable<Integer, String> params = new Hashtable<>();
		params.put(1, "Posts");
		return new PagedQueryReader(new QueryDefinition("SELECT COLUMN_NAME FROM COLUMNS WHERE TABLE_NAME = ?",
				new QueryOptions()), session, new RequestContext(), params, null, c, null, 1);
	}

	@Test
	void pagesTheRowsOfAQuery() throws Exception {
		PagedQueryReader r = reader("1");
		int rows = 0;
		while (r.advance()) {
			assertTrue(r.getCurrentPage().getRowCount() <= 2);
			rows += r.getCurrentPage().getRows().size();
		}
		assertEquals(c.getMetadataSource().getCatalog().findTable("Posts").getColumns().length, rows);
		r.release();
	}

	@Test
	void batchesBypassThePageBuffer() throws Exception {
		PagedQueryReader r = reader("5");
		List<String> read = new ArrayList<>();
		assertTrue(r.advance());
		r.getCurrentPage().getRows().forEach(p -> read.add(p.get("COLUMN_NAME")));
		// A batch taken between two advances must return exactly the rows that fall between those
		// pages, because the combined list has to equal the catalog columns in order.
		r.getRowsBatch().forEach(p -> read.add(p.get("COLUMN_NAME")));
		assertTrue(r.advance());
		r.getCurrentPage().getRows().forEach(p -> read.add(p.get("COLUMN_NAME")));
		assertFalse(r.advance());
		assertEquals(Arrays.stream(c.getMetadataSource().getCatalog().findTable("Posts").getColumns()).map(ColumnInfo::getName).toList(), read);
		PagedQueryReader batches = reader("1");
		assertTimeoutPreemptively(Duration.ofSeconds(5), () -> {
			// The sizes 2, 2, 1 and then 0 mean five rows in page-sized batches followed by an
			// empty one. The preemptive timeout fails the test instead of hanging if a batch call
			// blocks.
			for (int n : new int[] { 2, 2, 1, 0 })
				assertEquals(n, batches.getRowsBatch().size());
		});
	}
}
