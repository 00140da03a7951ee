package RenleNor;

/**
 * A query made from SQL text: the parsed statement, and its FROM clause as a tree of tables
 * (a LeafTable a table, a CompositeTable a join).
 */
public class Query {
	private final QueryExpression statement;
	private final Table table;

	public Query(String sql) throws DataSourceException {
		statement = new SqlParser(sql).parseQuery();
		table = statement.getFrom() == null ? null : toTable(statement.getFrom());
	}

	public QueryExpression getStatement() {
		return statement;
	}

	public Table getTable() {
		return table;
	}

	private static Table toTable(ColumnDefinition from) {
		Table t = item(from);
		for (Join j = from.getFirstJoin(); j != null; j = j.getTable().getFirstJoin())
			t = new CompositeTable(t, item(j.getTable()), j);
		return t;
	}

	private static Table item(ColumnDefinition cd) {
		if (!cd.isNested())
			return new LeafTable(cd.getCatalog(), cd.getSchema(), cd.getName(), cd.hasAlias() ? cd.getAlias() : null);
		Table t = toTable(cd.getNestedTable());
		t.setNested(true);
		return t;
	}
}
