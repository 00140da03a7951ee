package RenleNor;

import static org.junit.jupiter.api.Assertions.*;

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
		return Arrays.stream(SqlQueries.select(sql, connection)).map(r -> r.getString(column)).toList();
	}

	@Test
	void postsOfEveryStatusAcrossPagesAndLimitOnePage() throws Exception {
		// the stand-in serves pages of 3
		assertEquals(List.of("1", "2", "3", "4", "5", "6", "7"), read("SELECT * FROM Posts", "id"));
		assertEquals(List.of("1", "2"), read("SELECT * FROM Posts LIMIT 2", "id"));
		assertEquals(List.of("3"), read("SELECT * FROM Posts WHERE Status = 'draft'", "id"));
	}

	@Test
	void usersFieldsTakeTheSchemaNames() throws Exception {
		DataRow user = SqlQueries.select("SELECT * FROM Users", connection)[1];
		assertEquals("bo", user.getString("username"));
		assertNull(user.getString("slug"));
	}

	@Test
	void termsBySlugThroughTaxonomies() throws Exception {
		assertEquals(List.of("news", "travel"), read("SELECT * FROM TaxonomyTerms WHERE Taxonomy = 'category'", "slug"));
	}
}
