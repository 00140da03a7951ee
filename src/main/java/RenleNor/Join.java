package RenleNor;

/**
 * A join to a table, with its ON condition. The next join hangs off the joined table.
 */
public class Join extends QueryNode {
	private final JoinType joinType;
	private final ColumnDefinition table;
	private final Condition condition;
	private final NodeList<String> usingColumns;
	private final boolean natural;

	public Join(JoinType joinType, ColumnDefinition table, Condition condition, NodeList<String> usingColumns, boolean natural) {
		this.joinType = joinType;
		this.table = table;
		this.condition = condition;
		this.usingColumns = usingColumns;
		this.natural = natural;
	}

	public JoinType getJoinType() {
		return joinType;
	}

	public ColumnDefinition getTable() {
		return table;
	}

	public Condition getCondition() {
		return condition;
	}

	public NodeList<String> getUsingColumns() {
		return usingColumns;
	}

	public boolean isNatural() {
		return natural;
	}
}
