package RenleNor;

import java.util.Map;

/** Starts the site stand-in and, through the library, lists the site's tables and reads the posts. */
public class WordpressExample {
	public static void main(String[] args) throws Exception {
		try (SiteStandIn site = new SiteStandIn()) {
			Connection connection = new Connection();
			connection.set("url", site.url());
			RequestParams tables = new RequestParams();
			tables.set("QueryType", "TABLES");
			WordpressTableLoader loader = new WordpressTableLoader();
			loader.open(connection, tables);
			loader.loadTables();
			// Reads the rows back from the same parameters object that was passed to open.
			for (Map<String, String> t : tables.getRows()) {
				System.out.println("table " + t.get("TableName") + ": " + t.get("Description"));
			}
			for (DataRow post : SqlQueries.select("SELECT * FROM Posts", connection)) {
				System.out.println("post " + post.getString("id") + " [" + post.getString("status") + "] " + post.getString("title"));
			}
		}
	}
}
