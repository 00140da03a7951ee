/*
 * Checks that SchemaFunction gives null for no arguments or a single null argument.
 */
package RenleNor;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

class SchemaFunctionTest {
	@Test
	void missingOrNullNameGivesNull() throws Exception {
		SchemaFunction f = new SchemaFunction(new Registry(new SchemaDefinition()));
		assertNull(f.evaluate(null, new Object[0]));
		assertNull(f.evaluate(null, new Object[] { null }));
	}
}
