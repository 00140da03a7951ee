/*
 * Checks WordpressTableLoader against a local SiteStandIn server. load opens the loader on a
 * connection with a QueryType setting, runs loadTables and returns the rows it added to the
 * RequestParams. For TABLES, the site's post types other than page, post and media become table
 * rows with description, catalog and URL columns.
 */
package RenleNor;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;
import java.util.Map;
import org.junit.jupiter.api.Test;

class WordpressTableLoaderTest {
	static List<Map<String, String>> load(Connection connection, String queryType) throws Exception {
		RequestParams row = new RequestParams();
		row.set("QueryType", queryType);
		WordpressTableLoader loader = new WordpressTableLoader();
		loader.open(connection, row);
		loader.loadTables();
		return row.getRows();
	}

	@Test
	void typesBecomeTablesExceptPagePostAndMediaAndTheirUrlsAreRead() throws Exception {
		try (SiteStandIn site = new SiteStandIn()) {
			Connection connection = new Connection();
			connection.set("url", site.url());
			List<Map<String, String>> rows = load(connection, "TABLES");
			assertEquals(2, rows.size());
			assertEquals("book|Books on the shelf|WordPress", String.join("|", rows.get(0).get("TableName"),
					rows.get(0).get("Description"), rows.get(0).get("CatalogName")));
			assertEquals("A Tale of Two Cities", SqlQueries.select("SELECT * FROM book", connection)[0].getString("title"));
			// empty description and a link with a query string
			assertEquals("Query from recipe table", rows.get(1).get("Description"));
			assertEquals("recipes?lang=en", rows.get(1).get("other:url"));
			// A plain link yields an other:urlname ending in /books. The recipe link, which has a
			// query string, lands in other:url instead.
			assertTrue(rows.get(0).get("other:urlname").endsWith("/books") && rows.get(0).get("other:url") == null);
			assertNull(rows.get(1).get("other:urlname"));
			// Loading also registers the recipe type in TableUrlRegistry under recipeSELECT.
			assertArrayEquals(new String[] { "recipe" }, TableUrlRegistry.entries.get("recipeSELECT"));
			// Port 1 on loopback is expected to refuse connections, and PROCEDURES then loads no
			// rows.
			connection.set("url", "http://127.0.0.1:1");
			assertTrue(load(connection, "PROCEDURES").isEmpty());
		}
	}
}
