/*
 * Checks that AliasRewriter binds each qualified column reference to the FROM definition its
 * qualifier names. The cases cover joins, a parenthesised nested join, correlated subqueries in
 * the select list and WHERE, GROUP BY, HAVING, both UNION branches and ORDER BY. The refs helper
 * collects the table each column reference points to after the rewrite, so identity comparisons
 * show which definition a reference was bound to.
 */
package RenleNor;

import static org.junit.jupiter.api.Assertions.*;

import java.util.ArrayList;
import java.util.List;
import org.junit.jupiter.api.Test;

class AliasRewriterTest {
	// the qualifiers of the column references in the expressions, outside subqueries
	static List<ColumnDefinition> refs(Expression... es) {
		List<ColumnDefinition> list = new ArrayList<>();
		for (Expression e : es)
			ExpressionRewriter.rewrite(e, null, new ExpressionVisitor() {
				public boolean shouldVisit(Expression x, Expression d) {
					return x instanceof ColumnReference;
				}

				public Expression visit(Expression x, Expression d) {
					list.add(((ColumnReference) x).getTable());
					return x;
				}
			});
		return list;
	}

	/**
	 * Unwraps a subquery expression to its SELECT statement.
	 */
	static SelectStatement sub(Expression e) {
		return (SelectStatement) ((DerivedTableExpression) e).getQuery();
	}

	@Test
	void qualifiedReferencesBindToFromDefinitions() throws Exception {
		CompoundQuery q = (CompoundQuery) new SqlParser("SELECT p.id, (SELECT n FROM c WHERE p.id > 1) AS n"
				+ " FROM posts p JOIN (users u LEFT JOIN roles ON u.role = roles.id) ON p.author = u.id"
				+ " WHERE p.status = 1 AND x.y = 1 AND main.roles.id = 2 AND (SELECT COUNT(*) FROM t WHERE p.id > 0) > 0"
				+ " GROUP BY p.id HAVING COUNT(roles.id) > 1"
				+ " UNION SELECT a.id FROM authors a WHERE a.id IN (SELECT z.id FROM zed z) ORDER BY a.id").parseQuery();
		// The rewrite changes the parsed query in place, using a walker built from that same
		// query.
		new AliasRewriter(null, new ArrayList<>()).process(q, new QueryOptions(), QueryWalker.create(q));

		SelectStatement s = (SelectStatement) q.getLeft(), right = (SelectStatement) q.getRight();
		// p is posts, u is users from inside the parenthesised join, and r is roles, joined to
		// users.
		ColumnDefinition p = s.getFrom(), u = p.getFirstJoin().getTable().getNestedTable(), r = u.getFirstJoin().getTable();
		Condition[] w = ((CompositeCondition) s.getWhere()).getConditions();
		// Expected order follows the arguments. The select list p.id gives p. p.author = u.id
		// gives p, u. u.role = roles.id gives u, r. p.status gives p. Both correlated subqueries
		// bind their p.id to the outer posts. GROUP BY gives p, and COUNT(roles.id) in HAVING
		// gives r.
		assertEquals(List.of(p, p, u, u, r, p, p, p, p, r), refs(s.getColumns().get(0), p.getFirstJoin().getCondition(),
				u.getFirstJoin().getCondition(), w[0], sub(s.getColumns().get(1).getExpression()).getWhere(),
				sub(((Operation) w[3]).getLeft()).getWhere(), s.getGroupBy().get(0), s.getHaving()));
		// No FROM definition is named x, so the reference keeps a table that only carries the name
		// x.
		assertEquals("x", refs(w[1]).get(0).getName());
		// A three-part name keeps its schema instead of binding to roles.
		assertEquals("main", refs(w[2]).get(0).getSchema());

		SelectStatement z = (SelectStatement) ((FilterNode) right.getWhere()).getSubquery();
		// In the right UNION branch, z.id binds to the subquery's own FROM, and ORDER BY a.id
		// binds to authors.
		assertEquals(List.of(z.getFrom(), right.getFrom()), refs(z.getColumns().get(0), right.getOrderBy().get(0).getExpression()));

		// a scalar subquery without FROM is left as it is
		SelectStatement n = (SelectStatement) new SqlParser("SELECT p.id FROM posts p WHERE p.id > (SELECT 1)").parseQuery();
		new AliasRewriter(null, new ArrayList<>()).process(n, new QueryOptions(), QueryWalker.create(n));
		// The outer reference is still bound to posts.
		assertEquals(List.of(n.getFrom()), refs(n.getWhere()));
	}
}
