/*
 * Extends the IN join check: after the base check passes or fails, the first SELECT of the
 * condition's subquery must list exactly one column, else an error is recorded and false returned.
 */
package RenleNor;

import java.util.List;

/**
 * The projection step: the IN condition's subquery must give one column.
 */
public class ProjectionOperator extends JoinNode {
	public ProjectionOperator(JoinNode input, List<Exception> errors) {
		super(JoinType.SemiAntiJoinIN, input, errors);
	}

	@Override
	public boolean check(Table table, FilterNode condition) {
		boolean ok = super.check(table, condition);
		QueryExpression q = condition.getSubquery();
		// Only the leftmost branch is checked: for (A UNION B) UNION C, A's columns decide.
		while (q instanceof CompoundQuery)
			q = ((CompoundQuery) q).getLeft();
		if (q == null || ((SelectStatement) q).getColumns().size() == 1)
			return ok;
		errors.add(new DataSourceException("ProjectionOperator", "The IN subquery must give one column."));
		return false;
	}
}
