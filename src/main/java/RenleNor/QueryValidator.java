/*
 * Checks a filter condition for the semi/anti IN join type. isApplicable runs a QueryChecker over
 * the session and keeps any thrown failure in the shared errors list. validate chains a join,
 * filter and projection and hands them to a QueryCompiler.
 */
package RenleNor;

import java.util.List;

final class QueryValidator extends QueryValidatorBase {
    public QueryValidator(FilterNode condition,
            List<Exception> errors) {
        super(JoinType.SemiAntiJoinIN, condition, errors);
    }

    @Override
    public void validate(Session session,
            ValidationState state) {
        // Join -> filter -> projection chain, compiled against the session
        JoinNode join = new JoinNode(
                JoinType.SemiAntiJoinIN, null, errors);
        FilterOperator filter = new FilterOperator(join, errors);
        ProjectionOperator projection = new ProjectionOperator(filter, errors);
        QueryCompiler compiler = new QueryCompiler(
                projection, errors);
        // The session is cast to Table, so validate needs a session that is also a Table.
        compiler.compile((Table) session, condition, state);
    }

    @Override
    protected boolean isApplicable(Session session) {
        QueryChecker checker = new QueryChecker();
        try {
            checker.check(session);
        } catch (Exception e) {
            // A failed check is kept, not rethrown, so the result still comes from isValid.
            errors.add(e);
        }
        return checker.isValid();
    }
}
