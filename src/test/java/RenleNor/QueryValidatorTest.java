package RenleNor;

import static org.junit.jupiter.api.Assertions.*;

import java.util.ArrayList;
import java.util.List;
import org.junit.jupiter.api.Test;

class QueryValidatorTest {
	static FilterNode in(String sql) throws Exception {
		return (FilterNode) ((SelectStatement) new Query(sql).getStatement()).getWhere();
	}

	@Test
	void checksInAgainstTableColumnsSubqueryAndSession() throws Exception {
		LeafTable t = new LeafTable(null, null, "posts", null);
		t.getColumns().add(new Field("author", t.getScope(), null));
		List<Exception> errors = new ArrayList<>();
		assertTrue(new QueryValidator(in("SELECT * FROM posts WHERE Author IN (SELECT id FROM users)"), errors).run(t).isValid());
		assertTrue(errors.isEmpty());

		assertFalse(new QueryValidator(in("SELECT * FROM posts WHERE nope NOT IN (SELECT id, name FROM users)"), errors).run(t).isValid());
		assertEquals(2, errors.size());
		assertFalse(new QueryValidator(in("SELECT * FROM posts WHERE a IN (1)"), errors).run(new Session()).isValid());
		assertInstanceOf(DataSourceException.class, errors.get(2));
	}
}
