package RenleNor;

import java.io.FileWriter;
import java.io.IOException;

/** Helpers for query operations. */
public class OperatorUtils {

	/** Appends the query, its row count and elapsed milliseconds to the session's Logfile, when set. */
	public static void logQuery(ConnectionProperties session, String query, int rowCount, long startTime) {
		String file = session.get("Logfile");
		if (StringUtils.isEmpty(file)) {
			return;
		}
		try (FileWriter out = new FileWriter(file, true)) {
			out.write(rowCount + " rows in " + (System.currentTimeMillis() - startTime) + " ms: " + query + System.lineSeparator());
		} catch (IOException e) {
			// logging must not fail the read
		}
	}
}
