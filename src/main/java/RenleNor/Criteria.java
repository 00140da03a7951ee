package RenleNor;

/** A query's WHERE clause read as criteria: its column = value terms joined by AND. */
public class Criteria extends QueryNode {
	private final Condition where;

	public Criteria(Condition where) {
		this.where = where;
	}

	public Condition getWhere() {
		return where;
	}
}
