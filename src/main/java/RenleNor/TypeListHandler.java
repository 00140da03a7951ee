package RenleNor;

import java.util.Map;

/** Turns a list answer into rows: one per repeated element, with the request's catalog and schema names. */
public class TypeListHandler {
	public void handle(String answer, Map<String, String> options, TableLoaderBase target) throws DataSourceException {
		for (Map<String, String> values : JsonRowReader.read(answer, options.get("repeatElementXPath"), Map.of())) {
			RequestParams row = new RequestParams();
			values.forEach(row::set);
			row.set("catalogname", options.get("catalogname"));
			row.set("schemaname", options.get("schemaname"));
			target.acceptRow(row);
		}
	}
}
