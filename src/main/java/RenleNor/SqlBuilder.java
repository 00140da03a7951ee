/*
 * Text builds up in one StringBuilder. append(QueryNode) dispatches on the node type and recurses
 * through child nodes, while append(Table) renders a table tree as a SELECT. build returns the
 * text so far, and any later append extends it, so get a new builder from create for each
 * statement.
 */
package RenleNor;

import java.util.List;

/**
 * Builds SQL text from statement nodes and table trees. Names are quoted with the quote style,
 * escaped by the dialect.
 */
public class SqlBuilder {
	private final SqlDialectBase dialect;
	private final StringBuilder sql = new StringBuilder();
	/**
	 * The quote style applies only to names written after it is set; text written earlier keeps
	 * its old quotes.
	 */
	private QuoteStyle quoteStyle = QuoteStyle.DEFAULT;

	private SqlBuilder(SqlDialectBase dialect) {
		this.dialect = dialect;
	}

	/** A builder for the dialect; null gives the generic dialect. */
	public static SqlBuilder create(SqlDialectBase dialect) {
		return new SqlBuilder(dialect == null ? new SqlDialectBase() : dialect);
	}

	public void setQuoteStyle(QuoteStyle quoteStyle) {
		this.quoteStyle = quoteStyle;
	}

	public String build() {
		return sql.toString();
	}

	public SqlBuilder append(String text) {
		sql.append(text);
		return this;
	}

	public SqlBuilder appendName(String name) {
		// With square brackets as the quote style, for example, the generic dialect doubles the
		// closing bracket inside the name, so a]b is written as [a]]b].
		sql.append(quoteStyle.getOpen()).append(dialect.escapeQuoted(name, quoteStyle.getOpen(), quoteStyle.getClose()))
				.append(quoteStyle.getClose());
		return this;
	}

	// catalog.schema.name, the parts that are set
	private void appendNames(String... names) {
		// The dot is written before each part after the first one that is written, so skipped null
		// parts leave no stray dots: (null, s, t) gives the quoted s, a dot, then the quoted t.
		String dot = "";
		for (String name : names) {
			if (name != null) {
				sql.append(dot);
				appendName(name);
				dot = ".";
			}
		}
	}

	private void appendList(List<? extends QueryNode> nodes) {
		// Each node goes through append(QueryNode), separated by a comma and a space; an empty
		// list writes nothing.
		for (int i = 0; i < nodes.size(); i++)
			append(i > 0 ? ", " : "").append(nodes.get(i));
	}

	// an operand of an operation that is an operation (or any operand of AND, OR, NOT that is one
	// of them) goes in parentheses
	private void appendOperand(Expression e, boolean logical) {
		// For a - (b - c), the right operand is an Operation and is wrapped, so it does not read
		// back as (a - b) - c. The operand a = 1 under AND stays bare because the parser binds
		// comparisons tighter than AND.
		boolean wrap = e instanceof CompositeCondition || !logical && e instanceof Operation;
		append(wrap ? "(" : "").append(e).append(wrap ? ")" : "");
	}

	public SqlBuilder append(QueryNode node) {
		if (node instanceof SelectColumn) {
			SelectColumn c = (SelectColumn) node;
			append(c.getExpression());
			if (c.hasAlias())
				append(" AS ").appendName(c.getAlias());
		} else if (node instanceof AtomCondition) {
			AtomCondition a = (AtomCondition) node;
			if (a.getScope() != null) {
				// A column with a scope is written qualified; catalog and schema are left out when
				// they are unset, and a dot comes before the column.
				appendNames(a.getScope().getCatalog(), a.getScope().getSchema(), a.getScope().getName());
				append(".");
			}
			// The star is written bare, because a quoted * would be read as a column named by that
			// character.
			if ("*".equals(a.getColumnName()))
				append("*");
			else
				appendName(a.getColumnName());
		} else if (node instanceof Literal) {
			// A literal is written as its source text, so quoted strings and the NULL keyword come
			// back exactly as they were parsed.
			append(((Literal) node).getText());
		} else if (node instanceof Operation) {
			Operation o = (Operation) node;
			appendOperand(o.getLeft(), false);
			append(" " + o.getOperator() + " ");
			appendOperand(o.getRight(), false);
		} else if (node instanceof CompositeCondition) {
			CompositeCondition c = (CompositeCondition) node;
			// For NOT, the prefix goes before the single part. For AND and OR, the first part gets
			// no prefix and each later part gets the operator between spaces. For example, parts a
			// = 1 and b = 2 under OR give a = 1 OR b = 2.
			String op = c.getOperator().equals("NOT") ? "NOT " : "";
			for (Condition part : c.getConditions()) {
				append(op);
				appendOperand(part, true);
				op = " " + c.getOperator() + " ";
			}
		} else if (node instanceof FunctionExpression) {
			FunctionExpression f = (FunctionExpression) node;
			append(f.getFunctionName() + "(");
			appendList(f.getArguments());
			append(")");
		} else if (node instanceof FilterNode) {
			FilterNode f = (FilterNode) node;
			// The filtered column is wrapped if it is an operation; the subquery, or otherwise the
			// value list, then fills the parentheses.
			appendOperand(f.getColumn(), false);
			append(f.isNot() ? " NOT IN (" : " IN (");
			if (f.getSubquery() != null)
				append(f.getSubquery());
			else
				appendList(f.getValues());
			append(")");
		} else if (node instanceof DerivedTableExpression) {
			// Derived tables and scalar subqueries are both written as their query in parentheses.
			append("(").append(((DerivedTableExpression) node).getQuery()).append(")");
		} else if (node instanceof CompoundQuery) {
			CompoundQuery c = (CompoundQuery) node;
			// The union's LIMIT comes after the right-hand side, so it applies to the whole
			// compound, which is where the parser attaches it.
			append(c.getLeft()).append(c.isAll() ? " UNION ALL " : " UNION ").append(c.getRight());
			appendLimit(c);
		} else if (node instanceof SelectStatement) {
			appendSelect((SelectStatement) node);
		} else if (node instanceof ColumnDefinition) {
			appendFrom((ColumnDefinition) node);
		}
		return this;
	}

	private void appendLimit(QueryExpression q) {
		if (q.getLimitExpression() != null)
			append(" LIMIT ").append(q.getLimitExpression());
	}

	private void appendSelect(SelectStatement s) {
		append("SELECT ");
		appendList(s.getColumns());
		if (s.getFrom() != null)
			append(" FROM ").append(s.getFrom());
		if (s.getWhere() != null)
			append(" WHERE ").append(s.getWhere());
		if (!s.getGroupBy().isEmpty()) {
			append(" GROUP BY ");
			appendList(s.getGroupBy());
		}
		if (s.getHaving() != null)
			append(" HAVING ").append(s.getHaving());
		// ORDER BY is written only when the list has items; an ascending item gets no direction
		// keyword.
		for (int i = 0; i < s.getOrderBy().size(); i++) {
			OrderByItem item = s.getOrderBy().get(i);
			append(i == 0 ? " ORDER BY " : ", ").append(item.getExpression()).append(item.isDescending() ? " DESC" : "");
		}
		appendLimit(s);
	}

	// each table, its alias and the ON of the join that led to it, then the next join
	private void appendFrom(ColumnDefinition d) {
		// For example, a table a joined to b writes a, then the join type and JOIN, then b; the ON
		// condition follows b because that join led to b.
		for (Join join = null;;) {
			if (d.isNested())
				append("(").append(d.getNestedTable()).append(")");
			else
				appendName(d.getName());
			if (d.hasAlias())
				append(" ").appendName(d.getAlias());
			if (join != null)
				append(" ON ").append(join.getCondition());
			join = d.getFirstJoin();
			if (join == null)
				return;
			append(" " + join.getJoinType() + " JOIN ");
			d = join.getTable();
		}
	}

	/** A table as SELECT of its columns (or *) FROM its table tree. */
	public SqlBuilder append(Table table) {
		append("SELECT ");
		String comma = "";
		for (Field f : table.getColumns()) {
			append(comma).appendName(f.getName());
			comma = ", ";
		}
		// When the table lists no columns, the separator stays empty, so the query selects *.
		append(comma.isEmpty() ? "* FROM " : " FROM ");
		appendTable(table);
		return this;
	}

	private void appendTable(Table t) {
		append(t.isNested() ? "(" : "");
		if (t instanceof CompositeTable) {
			CompositeTable c = (CompositeTable) t;
			// The composite's first join supplies both the join type and the ON condition written
			// between the left and right trees.
			Join join = c.getJoins().get(0);
			appendTable(c.getLeft());
			append(" " + join.getJoinType() + " JOIN ");
			appendTable(c.getRight());
			append(" ON ").append(join.getCondition());
		} else {
			Scope s = t.getScope();
			appendNames(s.getCatalog(), s.getSchema(), t.getName());
			// The scope name is written as an alias only when it differs from the table name,
			// ignoring case; for example, table orders with scope name o is written as the quoted
			// orders followed by the quoted o.
			if (!StringUtils.equalsIgnoreCase(s.getName(), t.getName()))
				append(" ").appendName(s.getName());
		}
		append(t.isNested() ? ")" : "");
	}
}
