package RenleNor;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * A query on one table as a reader gets it: the connection, the statement, the table's catalog entry
 * (an empty one for a table found at run time) whose attributes are the settings, a cache for the
 * query's pages, and the rows the reader emits.
 */
public class RequestSource {
	private final Connection connection;
	private final SelectStatement query;
	private final TableInfo schema;
	final CacheScope cache = new CacheScope();
	private final List<DataRow> rows = new ArrayList<>();

	public RequestSource(Connection connection, SelectStatement query) {
		this.connection = connection;
		this.query = query;
		TableInfo t = new SchemaDefinition().findTable(query.getTableName());
		this.schema = t != null ? t : new TableInfo(query.getTableName(), "WordPress", "TABLE", new ColumnInfo[0], Map.of());
	}

	public Connection getConnection() {
		return connection;
	}

	public SelectStatement getQuery() {
		return query;
	}

	public String getTableName() {
		return query.getTableName();
	}

	public TableInfo getSchema() {
		return schema;
	}

	public String getSetting(String name) {
		return schema.getAttribute(name);
	}

	public void addRow(DataRow row) {
		rows.add(row);
	}

	public List<DataRow> getRows() {
		return rows;
	}
}
