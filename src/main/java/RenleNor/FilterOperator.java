/*
 * check runs JoinNode's own check first. It then passes that result on only when the IN column is
 * an AtomCondition naming one of the table's columns, matched case-insensitively. Otherwise it
 * records an error and returns false.
 */
package RenleNor;

import java.util.List;

/**
 * The filter step: the IN condition's column must be a column of the table.
 */
public class FilterOperator extends JoinNode {
	public FilterOperator(JoinNode input, List<Exception> errors) {
		super(JoinType.SemiAntiJoinIN, input, errors);
	}

	@Override
	public boolean check(Table table, FilterNode condition) {
		boolean ok = super.check(table, condition);
		Expression column = condition.getColumn();
		// Any column that is not an AtomCondition, such as a function call, goes straight to the
		// error.
		if (column instanceof AtomCondition)
			for (Field f : table.getColumns())
				if (StringUtils.equalsIgnoreCase(f.getName(), ((AtomCondition) column).getColumnName()))
					return ok;
		errors.add(new DataSourceException("FilterOperator", "The IN condition's column is not a column of " + table.getName() + "."));
		return false;
	}
}
