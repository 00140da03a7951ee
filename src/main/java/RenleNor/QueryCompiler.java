package RenleNor;

import java.util.List;

/**
 * Runs a validation chain for a table and an IN condition and records the outcome in the state.
 */
public class QueryCompiler {
	private final JoinNode chain;

	public QueryCompiler(JoinNode chain, List<Exception> errors) {
		this.chain = chain;
	}

	public void compile(Table table, FilterNode condition, ValidationState state) {
		state.setValid(chain.check(table, condition));
	}
}
