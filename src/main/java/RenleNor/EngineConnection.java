/*
 * Each session passes its prepared query to execute. execute builds every row of the named
 * information-schema table from the catalog and turns the WHERE clause into {column index, value}
 * tests. It then maps the select list to column indexes and keeps, projected, the rows that pass
 * every test. initialize must run after the metadata source is set; until then getRegistry returns
 * null.
 */
package RenleNor;

import java.util.ArrayList;
import java.util.List;

/**
 * The in-process engine: its sessions answer SELECTs on the information-schema tables TABLES and
 * COLUMNS from the connection's metadata source, filtered by AND-ed equalities whose values may be
 * ? parameters. Functions come from its registry.
 */
public class EngineConnection extends DataConnection implements SqlContext {
	private Registry registry;

	public EngineConnection(String dialect) {
	}

	/** Builds the function registry on the metadata source's catalog; set the source first. */
	public void initialize() {
		registry = new Registry(getMetadataSource().getCatalog());
		new SchemaFunction(registry);
	}

	@Override
	public Registry getRegistry() {
		return registry;
	}

	@Override
	public Session createSession() {
		return new Session() {
			@Override
			public QueryResult execute(PreparedQuery prepared, Parameters parameters, int returnFieldsMask) throws Exception {
				return EngineConnection.this.execute(prepared.getRequest().getQuery(), parameters);
			}
		};
	}

	private QueryResult execute(Query query, Parameters parameters) throws Exception {
		// The cast takes the statement to be a SELECT; any other statement type fails here with a
		// ClassCastException.
		SelectStatement s = (SelectStatement) query.getStatement();
		String table = query.getTable().getName();
		// The event fires before any rows are built, so it is reported even when the table or a
		// column turns out to be unknown.
		fireEvent("execute", new SqlFormatter().format(s));
		List<String> names;
		List<Object[]> rows = new ArrayList<>();
		// Table names match case-insensitively, so "tables" reaches this branch too.
		if (table.equalsIgnoreCase("TABLES")) {
			names = List.of("TABLE_SCHEMA", "TABLE_NAME", "TABLE_TYPE");
			for (TableInfo t : getMetadataSource().getCatalog().getTables()) {
				rows.add(new Object[] { t.getSchema(), t.getName(), t.getType() });
			}
		} else if (table.equalsIgnoreCase("COLUMNS")) {
			names = List.of("TABLE_SCHEMA", "TABLE_NAME", "COLUMN_NAME", "DATA_TYPE", "COLUMN_KEY");
			for (TableInfo t : getMetadataSource().getCatalog().getTables()) {
				for (ColumnInfo c : t.getColumns()) {
					// COLUMN_KEY is "PRI" for a key column and an empty string otherwise, never
					// null.
					rows.add(new Object[] { t.getSchema(), t.getName(), c.getName(), c.getType(), c.isKey() ? "PRI" : "" });
				}
			}
		} else {
			throw new DataSourceException("Engine", "Unknown table " + table);
		}

		// An absent WHERE leaves this list empty, so every row matches.
		List<Object[]> tests = new ArrayList<>();
		if (s.getWhere() != null) {
			// The one-element array is a counter shared across the recursion: the first ? takes
			// parameters.get(1), the next takes get(2), in the order of the AND's parts.
			equalities(s.getWhere(), names, parameters, new int[] { 1 }, tests);
		}
		List<Integer> selected = new ArrayList<>();
		for (SelectColumn column : s.getColumns()) {
			Expression e = column.getExpression();
			String name = e instanceof ColumnReference ? ((ColumnReference) e).getColumnName() : null;
			// An expression that is not a column reference gives a null name, and index then
			// throws "Unknown column null".
			if ("*".equals(name)) {
				// every column of the table, in its order
				for (int i = 0; i < names.size(); i++)
					selected.add(i);
			} else {
				selected.add(index(names, name));
			}
		}
		// For example, SELECT *, TABLE_NAME on TABLES gives selected [0,1,2,1] and columns
		// TABLE_SCHEMA, TABLE_NAME, TABLE_TYPE, TABLE_NAME.
		String[] columns = selected.stream().map(names::get).toArray(String[]::new);

		List<Object[]> result = new ArrayList<>();
		for (Object[] row : rows) {
			boolean match = true;
			for (Object[] test : tests) {
				// Values compare case-insensitively as strings; one failing test is enough to drop
				// the row.
				match &= StringUtils.equalsIgnoreCase((String) row[(Integer) test[0]], StringUtils.asString(test[1]));
			}
			if (match) {
				Object[] out = new Object[selected.size()];
				for (int i = 0; i < out.length; i++) {
					out[i] = row[selected.get(i)];
				}
				result.add(out);
			}
		}
		return new QueryResult(columns, result);
	}

	/**
	 * Returns the first case-insensitive match; an unknown or null name throws.
	 */
	private static int index(List<String> names, String name) throws DataSourceException {
		for (int i = 0; i < names.size(); i++) {
			if (names.get(i).equalsIgnoreCase(name)) {
				return i;
			}
		}
		throw new DataSourceException("Engine", "Unknown column " + name);
	}

	/** Collects {column index, value} for each "column = value" of an AND; ? takes the next parameter. */
	private static void equalities(Condition c, List<String> names, Parameters parameters, int[] next, List<Object[]> tests) throws DataSourceException {
		// Recursion flattens nested ANDs, so a = 1 AND (b = ? AND c = 2) yields three tests in
		// that order.
		if (c instanceof CompositeCondition && "AND".equalsIgnoreCase(((CompositeCondition) c).getOperator())) {
			for (Condition part : ((CompositeCondition) c).getConditions()) {
				equalities(part, names, parameters, next, tests);
			}
			return;
		}
		// Only a column on the left with a literal on the right is accepted; 1 = TABLE_NAME, an OR
		// or another operator falls through to the exception.
		if (c instanceof Operation && "=".equals(((Operation) c).getOperator())
				&& ((Operation) c).getLeft() instanceof ColumnReference && ((Operation) c).getRight() instanceof Literal) {
			Literal value = (Literal) ((Operation) c).getRight();
			tests.add(new Object[] { index(names, ((ColumnReference) ((Operation) c).getLeft()).getColumnName()),
					value.isParameter() ? parameters.get(next[0]++) : value.getValue() });
			return;
		}
		throw new DataSourceException("Engine", "Only AND-ed column = value conditions are supported: " + new SqlFormatter().format(c));
	}
}
