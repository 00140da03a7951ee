/*
 * SqlParser fills these parts in clause order, and SqlBuilder writes them back in the same order.
 * List parts start as empty lists and optional clauses start as null. SqlBuilder tests for exactly
 * that, an empty list or null, to leave a clause out.
 */
package RenleNor;

/**
 * One SELECT: columns, FROM (its first table, joins hanging off it), WHERE, GROUP BY, HAVING, ORDER BY.
 */
public class SelectStatement extends QueryExpression {
	private NodeList<SelectColumn> columns = new NodeList<>();
	/**
	 * This is the head of the FROM chain. Each table points to the next one through its first
	 * join, so this one node stands for the whole clause.
	 */
	private ColumnDefinition from;
	private Condition where;
	private NodeList<Expression> groupBy = new NodeList<>();
	private String groupByModifier;
	private Condition having;
	private NodeList<OrderByItem> orderBy = new NodeList<>();

	public SelectStatement(QueryExpression parent) {
		super(parent);
	}

	public NodeList<SelectColumn> getColumns() {
		return columns;
	}

	public void setColumns(NodeList<SelectColumn> columns) {
		this.columns = columns;
	}

	@Override
	public ColumnDefinition getFrom() {
		return from;
	}

	public void setFrom(ColumnDefinition from) {
		this.from = from;
	}

	public Condition getWhere() {
		return where;
	}

	public void setWhere(Condition where) {
		this.where = where;
	}

	/** The WHERE clause as criteria (for the REST readers). */
	public Criteria getCriteria() {
		// Each call returns a new Criteria wrapper; where is null when the statement has no WHERE.
		return new Criteria(where);
	}

	public NodeList<Expression> getGroupBy() {
		return groupBy;
	}

	public String getGroupByModifier() {
		return groupByModifier;
	}

	public void setGroupBy(NodeList<Expression> groupBy, String modifier) {
		this.groupBy = groupBy;
		this.groupByModifier = modifier;
	}

	public Condition getHaving() {
		return having;
	}

	public void setHaving(Condition having) {
		this.having = having;
	}

	public NodeList<OrderByItem> getOrderBy() {
		return orderBy;
	}

	public void setOrderBy(NodeList<OrderByItem> orderBy) {
		this.orderBy = orderBy;
	}
}
