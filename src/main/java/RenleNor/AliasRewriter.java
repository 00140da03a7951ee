/*
 * Rebinds table-qualified column references in a parsed query to the table definitions gathered
 * from its FROM clause, matching each qualifier to a table alias without regard to case. process
 * splits a compound query into its two sides and runs correlation resolution on each select. When
 * the select has a FROM clause, process builds a ReferenceResolver over the collected tables and
 * hands the select to resolveAliases. resolveAliases rewrites the column list, each join's table
 * and condition, WHERE, HAVING, GROUP BY and ORDER BY, recursing into nested joins, subquery
 * columns and scalar subqueries. Exceptions from nested join processing are added to the shared
 * errors list instead of being thrown.
 */
package RenleNor;

import java.util.List;

final class AliasRewriter extends QueryRewriter {
	/**
	 * Shared by every call and passed to TableCollector, so table names and aliases are gathered
	 * case-insensitively.
	 */
	private static final NameResolver caseInsensitiveResolver = new DefaultNameResolver(true);

	public AliasRewriter(QueryRewriter builder, List<Exception> messages) {
		super(builder, messages);
	}

	@Override
	public void process(QueryNode node, QueryOptions options, QueryWalker walker) throws Exception {
		// Only query expressions are rewritten; any other node is left untouched.
		if (!(node instanceof QueryExpression)) {
			return;
		}

		// Each side of a compound query is processed on its own, so the cast to SelectStatement
		// below is reached only for non-compound expressions.
		if (node instanceof CompoundQuery) 
		{
			CompoundQuery twoWay = (CompoundQuery) node;
			process(twoWay.getLeft(), options, walker);
			process(twoWay.getRight(), options, walker);
			return;
		}

		SelectStatement select = (SelectStatement) node;
		// Correlation resolution runs before the FROM check, so a select without a FROM clause
		// still gets it.
		CorrelationResolver correlator = new CorrelationResolver(this, errors, options, walker);
		correlator.resolve(select);

		if (select.getFrom() == null) {
			return;
		}

		NodeList tables = TableCollector.collectTables(select, caseInsensitiveResolver);
		ReferenceResolver resolver = new ReferenceResolver(tables, select.getColumns(), this, options);
		resolveAliases(select, resolver, options);
	}

	private void resolveAliases(SelectStatement select, ReferenceResolver resolver, QueryOptions options) {
		NodeList columns = select.getColumns();
		NodeList newColumns = new NodeList();
		for (int lcv = 0; lcv < columns.size(); lcv++) {
			SelectColumn col = (SelectColumn) columns.get(lcv);
			// A subquery column stays the same node in the list; only its inner query is
			// rewritten, only when that query has a FROM clause, and it uses this select's
			// resolver.
			if (col instanceof SubqueryColumn) {
				QueryExpression table = ((DerivedTableExpression) col.getExpression()).getQuery();
				if (table.getFrom() != null) {
					resolveAliases((SelectStatement) table, resolver, options);
				}
				newColumns.add(col);
				continue;
			}
			SelectColumn rewritten = (SelectColumn) ExpressionRewriter.rewrite(col, null, resolver);
			newColumns.add(rewritten);
		}
		select.setColumns(newColumns);

		ColumnDefinition cd = select.getFrom();
		Join cnj = cd.getFirstJoin();
		ColumnDefinition cdNew;
		// Walks the join chain starting at the FROM table; each joined table carries the next
		// join, so the loop advances through cdNew.getFirstJoin().
		while (cnj != null) {
			Condition filter = cnj.getCondition();
			cdNew = cnj.getTable();
			Join cnjNew = cnj;
			// A nested join group is wrapped in a throwaway select with an empty column list so
			// that process can rewrite its FROM; an exception is recorded in errors and the walk
			// goes on with whatever FROM the view then holds.
			if (cdNew.isNested()) {
				SelectStatement view = new SelectStatement(null);
				view.setColumns(new NodeList());
				view.setFrom(cdNew.getNestedTable());
				try {
					process(view, options, QueryWalker.create(view));
				} catch (Exception e) {
					errors.add(e);
				}
				// If processing swapped the nested FROM, a new table definition is built that
				// keeps the name, alias and following join but points at the new nested tree, with
				// the other sources cleared.
				if (cdNew.getNestedTable() != view.getFrom()) {
					cdNew = ColumnDefinition.builder(null, null, cdNew.getName()).alias(cdNew.getAlias()).join(cdNew.getFirstJoin()).nested(view.getFrom()).subquery(null).tableFunction(null).values(null).hint(null).build();
				}
			}

			// A changed table needs a new Join put into the FROM tree; cnj then moves to that join
			// so the condition replacement below targets the join now in the tree.
			if (cdNew != cnj.getTable()) {
				cnjNew = new Join(cnj.getJoinType(), cdNew, cnj.getCondition(), cnj.getUsingColumns(), cnj.isNatural());
				cd = ExpressionRewriter.replaceJoin(cd, cnj, cnjNew);
				cnj = cnjNew;
			}
			filter = (Condition) ExpressionRewriter.rewrite(filter, null, resolver);
			if (filter != cnj.getCondition()) {
				// Built from cnjNew, so a table rebuilt above and the rewritten condition end up
				// in the same join.
				cnjNew = new Join(cnjNew.getJoinType(), cnjNew.getTable(), filter, cnjNew.getUsingColumns(), cnjNew.isNatural());
				cd = ExpressionRewriter.replaceJoin(cd, cnj, cnjNew);
			}

			// the next join hangs off the (possibly rebuilt) joined table
			cnj = cdNew.getFirstJoin();
		}

		select.setFrom(cd);
		if (select.getWhere() != null) {
			Condition rewritten = (Condition) ExpressionRewriter.rewrite(select.getWhere(), null, resolver);
			select.setWhere(rewritten);
		}

		if (select.getHaving() != null) {
			// withContext changes this resolver in place, so the HAVING context stays set until
			// GROUP BY switches it.
			Condition rewritten = (Condition) ExpressionRewriter.rewrite(select.getHaving(), null, resolver.withContext(ClauseContext.HAVING));
			select.setHaving(rewritten);
		}

		NodeList cgbs = select.getGroupBy();
		// A GROUP BY item is replaced in the existing list only when the rewrite returns a
		// different node, and the list is stored back with the current modifier.
		for (int lcv = 0; lcv < cgbs.size(); lcv++) {
			Expression cgb = (Expression) cgbs.get(lcv);
			Expression rewritten = ExpressionRewriter.rewrite(cgb, null, resolver.withContext(ClauseContext.GROUPBY));
			if (rewritten != cgb) {
				cgbs.set(lcv, rewritten);
			}
		}
		select.setGroupBy(cgbs, select.getGroupByModifier());

		NodeList obcl = select.getOrderBy();
		for (int lcv = 0; lcv < obcl.size(); lcv++) {
			// A changed ORDER BY item is rebuilt around the rewritten expression, keeping its
			// direction, null ordering and collation.
			OrderByItem obc = (OrderByItem) obcl.get(lcv);
			Expression rewritten = ExpressionRewriter.rewrite(obc.getExpression(), null, resolver.withContext(ClauseContext.ORDERBY));
			if (rewritten != obc.getExpression()) {
				obcl.set(lcv, new OrderByItem(rewritten, obc.isDescending(), obc.getNullOrdering(), obc.getCollation()));
			}
		}
		select.setOrderBy(obcl);
	}


	/**
	 * Expression visitor that picks which nodes get rewritten and rebinds qualified column
	 * references to an entry in the tables list; it keeps a reference to the enclosing rewriter so
	 * it can recurse into scalar subqueries.
	 */
	class ReferenceResolver implements ExpressionVisitor {
		private final NodeList<ColumnDefinition> tables;
		private final NodeList<SelectColumn> columns;
		/**
		 * Clause being rewritten, NONE until withContext is called; because withContext mutates
		 * this instance, the value carries over to later rewrites.
		 */
		private ClauseContext context = ClauseContext.NONE;		AliasRewriter outer;
		QueryOptions options;


		public ReferenceResolver(NodeList<ColumnDefinition> tables, NodeList<SelectColumn> columns, AliasRewriter builder, QueryOptions options) {
			this.tables = tables;
			this.columns = columns;
			this.outer = builder;
			this.options = options;
		}

		public ReferenceResolver withContext(ClauseContext context) {
			this.context = context;
			return this;
		}

		@Override
		public boolean shouldVisit(Expression expression, Expression defaultValue) {
			// Scalar subqueries are always visited so that visit can rewrite their inner select.
			if (expression instanceof ScalarSubquery) {
				return true;
			}
			// Only column references with a table qualifier are candidates, and a qualifier that
			// names a catalog or schema is left alone.
			if (!(expression instanceof ColumnReference && ((ColumnReference) expression).getTable() != null)) {
				return false;
			}

			ColumnDefinition colDef = ((ColumnReference) expression).getTable();
			if (colDef.getCatalog() != null || colDef.getSchema() != null) {
				return false;
			}

			if (context == ClauseContext.ORDERBY || context == ClauseContext.GROUPBY || context == ClauseContext.HAVING) {
				boolean found = false;
				ColumnReference colExpr = (ColumnReference) expression;
				for (SelectColumn column : columns) {
					if (column.hasAlias() && StringUtils.equalsIgnoreCase(column.getAlias(), colExpr.getColumnName()) && colExpr.getTable() == null) {
						found = true;
						break;
					}
				}
				if (found) {
					return false;
				}
			}
			return true;
		}

		@Override
		public Expression visit(Expression expression, Expression defaultValue) {
			if (expression instanceof ScalarSubquery) {
				QueryExpression query = ((ScalarSubquery) expression).getQuery();
				// The inner select is rewritten with this same resolver, so its qualifiers are
				// matched against the enclosing query's table list.
				if (query.getFrom() != null) {
					outer.resolveAliases((SelectStatement) query, this, options);
				}
				return expression;
			}
			ColumnReference columnRef = (ColumnReference) expression;
			ColumnDefinition td = null;

			// The first table whose alias equals the qualifier's alias, ignoring case, wins; for
			// example t.id against FROM Orders AS T binds to the Orders definition.
			for (ColumnDefinition colDef : tables) {
				if (StringUtils.equalsIgnoreCase(columnRef.getTable().getAlias(), colDef.getAlias())) {
					td = colDef;
					break;
				}
			}

			// With no matching alias the reference comes back unchanged, so the rewrite leaves it
			// as it was.
			if (td == null) {
				return columnRef;
			}

			// The rebuilt reference copies the original and swaps only its table, carrying the
			// column alias over when one exists.
			return columnRef.hasAlias()
				? new ColumnReferenceBuilder().from(columnRef).table(td).alias(columnRef.getAlias()).build()
				: new ColumnReferenceBuilder().from(columnRef).table(td).build();
		}
	}
}
