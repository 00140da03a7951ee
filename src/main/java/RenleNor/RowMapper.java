package RenleNor;

import java.util.HashMap;
import java.util.Hashtable;
import java.util.Map;

/**
 * Makes result rows from a JSON answer: the rows at each of the relative paths (separated by ';'),
 * with the aggregate paths of the name map (path plus internal name to column name) read whole. Each
 * row becomes the context's current row and goes to the listener.
 */
public class RowMapper {
	private final ResultContext context;
	private final RowListener listener;
	private final String relativePath;
	private final Hashtable<String, String> names;

	public RowMapper(ResultContext context, RowListener listener, String relativePath, Hashtable<String, String> names) {
		this.context = context;
		this.listener = listener;
		this.relativePath = relativePath;
		this.names = names;
	}

	void map(String json, ParseProgressListener progress) throws QueryException {
		for (String path : relativePath.split(";")) {
			Map<String, String> aggregates = new HashMap<>();
			names.forEach((key, name) -> {
				if (key.startsWith(path)) {
					aggregates.put(key.substring(path.length()), name);
				}
			});
			for (Map<String, String> row : JsonRowReader.read(json, path, aggregates)) {
				context.setCurrentRow(new ResultRow(row));
				listener.onRow(context);
				if (progress != null) {
					progress.rowRead();
				}
			}
		}
	}
}
