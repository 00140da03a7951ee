package RenleNor;

import java.io.FileWriter;
import java.io.IOException;

/** Helpers for query operations. */
public class OperatorUtils {

	/** The command's operation name, in lower case ("select", "insert", ...). */
	public static String getName(CommandType type) {
		return type.name().toLowerCase();
	}

	/** Whether the comma-separated operator names (any case, e.g. "EQUAL,IN") include op. */
	public static boolean isSupported(String supportedOperators, Operator op) {
		for (String name : StringUtils.split(supportedOperators, ",")) {
			if (name.trim().equalsIgnoreCase(op.name())) {
				return true;
			}
		}
		return false;
	}

	/** Whether the metadata query's row (its QueryType) lists tables. */
	public static boolean isTableQuery(RequestParams row) {
		return StringUtils.equalsIgnoreCase(row.get("QueryType"), "TABLES");
	}

	/** Whether the metadata query's row (its QueryType) asks for the schema. */
	public static boolean isSchemaQuery(RequestParams row) {
		return StringUtils.equalsIgnoreCase(row.get("QueryType"), "SCHEMA");
	}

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
