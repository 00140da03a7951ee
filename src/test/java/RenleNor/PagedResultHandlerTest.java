package RenleNor;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;
import org.junit.jupiter.api.Test;

class PagedResultHandlerTest {
	static List<ResultRow> read(SiteStandIn site, String sql, String pageSize) throws Exception {
		ConnectionProperties connection = new ConnectionProperties();
		connection.set("url", site.url());
		connection.set("PageSize", pageSize);
		return new RestPageProvider(connection, new QueryRequest(new Query(sql), 1)).run().getRows();
	}

	static List<String> ids(List<ResultRow> rows) {
		return rows.stream().map(r -> r.get("id")).toList();
	}

	@Test
	void offsetPagesStopAtFoundSkipLikesWithoutIdAndLimitShrinksThePage() throws Exception {
		try (SiteStandIn site = new SiteStandIn()) {
			// pages of 2 at offsets 0 and 2; a third page (offset 4) would be refused by the stand-in
			assertEquals(List.of("1", "3", "4"), ids(read(site, "SELECT * FROM CommentLikes", "2")));
			assertEquals(List.of("1"), ids(read(site, "SELECT * FROM CommentLikes LIMIT 1", "3")));
			// the first page skips the row without id, so a second page is read and cut to the LIMIT
			assertEquals(List.of("1", "3"), ids(read(site, "SELECT * FROM CommentLikes LIMIT 2", "3")));
		}
	}

	@Test
	void pageNumbersUpToMaxPageCountWithRowFilterAndZeroDates() throws Exception {
		try (SiteStandIn site = new SiteStandIn()) {
			List<ResultRow> rows = read(site, "SELECT * FROM SitePostViews", "2");
			// pages 1 and 2 of 3; id 1 has no views
			assertEquals(List.of("2", "3", "4"), ids(rows));
			assertEquals("", rows.get(0).get("postdategmt"));
		}
	}
}
