package RenleNor;

import static org.junit.jupiter.api.Assertions.*;

import java.util.ArrayList;
import java.util.List;
import org.junit.jupiter.api.Test;

class AliasRewriterTest {
	static final String SQL = "SELECT p.id, (SELECT c.n FROM comments c WHERE c.post = p.id) AS cnt, 'a''b' * 2"
			+ " FROM posts p JOIN (users u LEFT JOIN roles r ON u.role = r.id) ON p.author = u.id"
			+ " WHERE p.status = ? AND x.y = 1 AND (NOT main.posts.id IN (1, 2)) AND (SELECT COUNT(*) FROM tags t WHERE t.post = p.id) > 0"
			+ " GROUP BY p.id HAVING COUNT(r.id) > 1"
			+ " UNION ALL SELECT a.id, 1, 2 FROM authors a WHERE a.id IN (SELECT z.id FROM zed z) ORDER BY a.id DESC LIMIT 5";

	// the qualifiers of the column references in the expression, outside subqueries
	static List<ColumnDefinition> refs(Expression e) {
		List<ColumnDefinition> list = new ArrayList<>();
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

	@Test
	void qualifiedReferencesBindToFromDefinitions() throws Exception {
		CompoundQuery q = (CompoundQuery) new SqlParser(SQL).parseQuery();
		new AliasRewriter(null, new ArrayList<>()).process(q, new QueryOptions(), QueryWalker.create(q));

		SelectStatement s = (SelectStatement) q.getLeft();
		ColumnDefinition p = s.getFrom(), u = p.getFirstJoin().getTable().getNestedTable(), r = u.getFirstJoin().getTable();
		assertSame(p, refs(s.getColumns().get(0)).get(0));
		SelectStatement inner = (SelectStatement) ((DerivedTableExpression) s.getColumns().get(1).getExpression()).getQuery();
		assertSame(p, refs(inner.getWhere()).get(1));
		assertEquals(List.of(u, r), refs(u.getFirstJoin().getCondition()));
		assertEquals(List.of(p, u), refs(p.getFirstJoin().getCondition()));

		Condition[] where = ((CompositeCondition) s.getWhere()).getConditions();
		assertSame(p, refs(where[0]).get(0));
		assertFalse(List.of(p, u, r).contains(refs(where[1]).get(0)));
		assertEquals("main", refs(where[2]).get(0).getSchema());
		SelectStatement scalar = (SelectStatement) ((ScalarSubquery) ((Operation) where[3]).getLeft()).getQuery();
		assertSame(p, refs(scalar.getWhere()).get(1));
		assertSame(p, refs(s.getGroupBy().get(0)).get(0));
		assertSame(r, refs(s.getHaving()).get(0));

		SelectStatement right = (SelectStatement) q.getRight();
		SelectStatement z = (SelectStatement) ((FilterNode) right.getWhere()).getSubquery();
		assertSame(z.getFrom(), refs(z.getColumns().get(0)).get(0));
		assertSame(right.getFrom(), refs(right.getOrderBy().get(0).getExpression()).get(0));
		assertEquals(5, q.getLimit());
		assertEquals(SQL, SqlBuilder.create(null).append(q).build().replace("\"", "").replace("INNER JOIN", "JOIN"));
	}
}
