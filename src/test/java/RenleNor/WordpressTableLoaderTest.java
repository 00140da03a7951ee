package RenleNor;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;
import java.util.Map;
import org.junit.jupiter.api.Test;

class WordpressTableLoaderTest {
	private static List<Map<String, String>> load(String url, String queryType) throws Exception {
		ConnectionProperties connection = new ConnectionProperties();
		connection.set("url", url);
		RequestParams row = new RequestParams();
		row.set("QueryType", queryType);
		WordpressTableLoader loader = new WordpressTableLoader();
		loader.open(connection, row);
		loader.loadTables();
		return row.getRows();
	}

	@Test
	void typesBecomeTablesExceptPagePostAndMedia() throws Exception {
		try (SiteStandIn site = new SiteStandIn()) {
			List<Map<String, String>> rows = load(site.url(), "TABLES");
			assertEquals(2, rows.size());
			assertEquals("book", rows.get(0).get("TableName"));
			assertEquals("Books on the shelf", rows.get(0).get("Description"));
			assertEquals("WordPress", rows.get(0).get("CatalogName"));
			assertArrayEquals(new String[] { site.url() + "/wp-json/wp/v2/books" }, TableUrlRegistry.entries.get("bookSELECT"));
			// empty description and a link with a query string
			assertEquals("Query from recipe table", rows.get(1).get("Description"));
			assertEquals("recipes?lang=en", rows.get(1).get("other:url"));
			assertArrayEquals(new String[] { "recipe" }, TableUrlRegistry.entries.get("recipeSELECT"));
		}
	}

	@Test
	void otherQueriesSendNoRequest() throws Exception {
		assertTrue(load("http://127.0.0.1:1", "PROCEDURES").isEmpty());
	}
}
