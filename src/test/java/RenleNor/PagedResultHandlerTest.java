package RenleNor;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class PagedResultHandlerTest {
	static SiteStandIn site;

	@BeforeAll
	static void start() throws Exception {
		site = new SiteStandIn();
	}

	@AfterAll
	static void stop() {
		site.close();
	}

	static List<ResultRow> read(String sql, String pageSize) throws Exception {
		ConnectionProperties connection = new ConnectionProperties();
		connection.set("url", site.url());
		connection.set("PageSize", pageSize);
		return new RestPageProvider(connection, new QueryRequest(new Query(sql), 1)).run().getRows();
	}

	static List<String> ids(List<ResultRow> rows) {
		return rows.stream().map(r -> r.get("id")).toList();
	}

	@Test
	void offsetPagesStopAtFoundAndSkipLikesWithoutId() throws Exception {
		// pages of 2 at offsets 0 and 2; a third page (offset 4) would be refused by the stand-in
		assertEquals(List.of("1", "3", "4"), ids(read("SELECT * FROM CommentLikes", "2")));
	}

	@Test
	void limitBelowThePageSizeShrinksThePage() throws Exception {
		assertEquals(List.of("1"), ids(read("SELECT * FROM CommentLikes LIMIT 1", "3")));
	}

	@Test
	void pageNumbersUpToMaxPageCountWithRowFilterAndZeroDates() throws Exception {
		List<ResultRow> rows = read("SELECT * FROM SitePostViews", "2");
		// pages 1 and 2 of 3; id 1 has no views
		assertEquals(List.of("2", "3", "4"), ids(rows));
		assertEquals("", rows.get(0).get("postdategmt"));
		assertEquals("2024-07-01 08:00:00", rows.get(0).get("postmodifiedgmt"));
	}
}
