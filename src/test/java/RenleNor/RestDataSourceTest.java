/*
 * Runs SELECT statements through SqlQueries against a local SiteStandIn server and compares one
 * column of the returned rows. The shared connection points at a server loaded from site.json,
 * started before and stopped after all tests. limitCutsTheLastPage builds its own server from that
 * data with 250 generated posts.
 */
package RenleNor;

import static org.junit.jupiter.api.Assertions.*;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;
import java.io.File;
import java.util.Arrays;
import java.util.List;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class RestDataSourceTest {
	static SiteStandIn site;
	static Connection connection = new Connection();

	@BeforeAll
	static void start() throws Exception {
		site = new SiteStandIn();
		connection.set("url", site.url());
	}

	@AfterAll
	static void stop() {
		site.close();
	}

	static List<String> read(String sql, String column) throws Exception {
		// Maps each returned DataRow to its string in one column, keeping row order.
		return Arrays.stream(SqlQueries.select(sql, connection)).map(r -> r.getString(column)).toList();
	}

	@Test
	void postsOfEveryStatusAcrossPagesAndLimitOnePage() throws Exception {
		// the stand-in serves pages of 3
		assertEquals(List.of("1", "2", "3", "4", "5", "6", "7"), read("SELECT * FROM Posts", "id"));
		// LIMIT 2 ends within the first page, and the Status filter picks out the single draft
		// post.
		assertEquals(List.of("1", "2"), read("SELECT * FROM Posts LIMIT 2", "id"));
		assertEquals(List.of("3"), read("SELECT * FROM Posts WHERE Status = 'draft'", "id"));
	}

	@Test
	void limitCutsTheLastPage() throws Exception {
		ObjectNode data = (ObjectNode) new ObjectMapper().readTree(new File("stubs/RenleNor/site.json"));
		// A per_page_max of 100 lets pages hold up to 100 of the 250 posts. LIMIT 150 must still
		// yield exactly 150 rows ending at id 150.
		ArrayNode posts = ((ObjectNode) data.put("per_page_max", 100).get("collections")).putArray("posts");
		for (int i = 1; i <= 250; i++)
			posts.addObject().put("id", i).put("status", "publish");
		try (SiteStandIn big = new SiteStandIn(data)) {
			Connection c = new Connection();
			c.set("url", big.url());
			DataRow[] rows = SqlQueries.select("SELECT * FROM Posts LIMIT 150", c);
			assertEquals(List.of(150, "150"), List.of(rows.length, rows[rows.length - 1].getString("id")));
		}
	}

	@Test
	void usersFieldsTakeTheSchemaNames() throws Exception {
		DataRow user = SqlQueries.select("SELECT * FROM Users", connection)[1];
		assertEquals("bo", user.getString("username"));
		assertNull(user.getString("slug"));
	}

	@Test
	void termsBySlugThroughTaxonomies() throws Exception {
		// Filtering terms by the category taxonomy returns the slugs of its terms in order.
		assertEquals(List.of("news", "travel"), read("SELECT * FROM TaxonomyTerms WHERE Taxonomy = 'category'", "slug"));
	}
}
