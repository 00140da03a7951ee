/*
 * Call setContext, setQuery and setRowCount before build, then read getResult. build casts the
 * query's statement to SelectStatement and names each column by its rendered SQL. It then fills
 * rowCount rows by evaluating every select expression again for each row, so a function is called
 * once per row.
 */
package RenleNor;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds the rows of a query without a table (such as one on DUAL): each row holds the values of
 * the select list, with functions evaluated through the context's registry.
 */
public class ResultBuilder {
	private SqlContext context;
	private Query query;
	private int rowCount;
	private QueryResult result;

	public void setContext(SqlContext context) {
		this.context = context;
	}

	public void setQuery(Query query) {
		this.query = query;
	}

	public void setRowCount(int rowCount) {
		this.rowCount = rowCount;
	}

	public void build() throws Exception {
		List<SelectColumn> columns = ((SelectStatement) query.getStatement()).getColumns();
		String[] names = new String[columns.size()];
		for (int i = 0; i < names.length; i++) {
			// The column name is the expression's SQL text, for example NOW() for a call to NOW;
			// the column's alias plays no part here.
			names[i] = new SqlFormatter().format(columns.get(i).getExpression());
		}
		List<Object[]> rows = new ArrayList<>();
		// A rowCount of zero or less gives a result that has the column names and no rows.
		for (int r = 0; r < rowCount; r++) {
			Object[] row = new Object[names.length];
			for (int i = 0; i < names.length; i++) {
				row[i] = evaluate(columns.get(i).getExpression());
			}
			rows.add(row);
		}
		result = new QueryResult(names, rows);
	}

	private Object evaluate(Expression e) throws Exception {
		if (e instanceof Literal) {
			// The literal text NULL, in any case, gives null; any other literal gives its
			// getValue.
			return "NULL".equalsIgnoreCase(((Literal) e).getText()) ? null : ((Literal) e).getValue();
		}
		if (e instanceof FunctionExpression) {
			FunctionExpression f = (FunctionExpression) e;
			Function function = context.getRegistry().find(f.getFunctionName());
			if (function == null) {
				throw new DataSourceException("Engine", "Unknown function " + f.getFunctionName());
			}
			Object[] args = new Object[f.getArguments().size()];
			for (int i = 0; i < args.length; i++) {
				// Arguments are evaluated first and recursively, so nested calls run from the
				// inside out. Any other kind of expression, such as a column reference, reaches
				// the exception below.
				args[i] = evaluate(f.getArguments().get(i));
			}
			return function.evaluate(context, args);
		}
		throw new DataSourceException("Engine", "Cannot evaluate " + new SqlFormatter().format(e));
	}

	public QueryResult getResult() {
		return result;
	}
}
