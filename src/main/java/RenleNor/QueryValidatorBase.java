package RenleNor;

import java.util.List;

/**
 * Validates a filter condition for one join type against a session. Faults go to errors.
 */
public abstract class QueryValidatorBase {
	protected final FilterNode condition;
	protected final List<Exception> errors;

	protected QueryValidatorBase(JoinType joinType, FilterNode condition, List<Exception> errors) {
		this.condition = condition;
		this.errors = errors;
	}

	public abstract void validate(Session session, ValidationState state);

	protected abstract boolean isApplicable(Session session);

	/** Validates when the check applies to the session; the state is left invalid when it does not. */
	public ValidationState run(Session session) {
		ValidationState state = new ValidationState();
		if (isApplicable(session))
			validate(session, state);
		return state;
	}
}
