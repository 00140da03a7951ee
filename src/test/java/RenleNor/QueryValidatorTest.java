/*
 * Checks QueryValidator on IN conditions taken from a WHERE clause, against a table with the
 * single column author and against a Session. Errors collect in one shared list.
 */
package RenleNor;

import static org.junit.jupiter.api.Assertions.*;

import java.util.ArrayList;
import java.util.List;
import org.junit.jupiter.api.Test;

class QueryValidatorTest {
	/**
	 * Parses a SELECT on posts and returns its WHERE node as a FilterNode.
	 */
	static FilterNode in(String where) throws Exception {
		return (FilterNode) ((SelectStatement) new Query("SELECT * FROM posts WHERE " + where).getStatement()).getWhere();
	}

	@Test
	void checksInAgainstTableColumnsSubqueryAndSession() throws Exception {
		LeafTable t = new LeafTable(null, null, "posts", null);
		t.getColumns().add(new Field("author", t.getScope(), null));
		List<Exception> errors = new ArrayList<>();
		assertTrue(new QueryValidator(in("Author IN (SELECT id FROM users)"), errors).run(t).isValid());
		assertTrue(errors.isEmpty());

		// Author matches author regardless of case. An unknown column and a two-column subquery
		// each add an error, and the list keeps growing across calls, so the session check's error
		// is the third.
		assertFalse(new QueryValidator(in("nope NOT IN (SELECT id, name FROM users)"), errors).run(t).isValid());
		assertEquals(2, errors.size());
		assertFalse(new QueryValidator(in("a IN (1)"), errors).run(new Session()).isValid());
		assertInstanceOf(DataSourceException.class, errors.get(2));
	}
}
