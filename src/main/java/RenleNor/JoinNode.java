package RenleNor;

import java.util.List;

/**
 * The join step of a validation chain: the table joined with the IN condition's values. It is the
 * chain's start (or follows its input) and adds no check of its own.
 */
public class JoinNode {
	private final JoinNode input;
	protected final List<Exception> errors;

	public JoinNode(JoinType joinType, JoinNode input, List<Exception> errors) {
		this.input = input;
		this.errors = errors;
	}

	/** Runs the checks of the chain up to here; each fault is added to errors. */
	public boolean check(Table table, FilterNode condition) {
		return input == null || input.check(table, condition);
	}
}
