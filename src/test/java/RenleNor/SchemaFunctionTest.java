package RenleNor;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

class SchemaFunctionTest {
	@Test
	void givesTheTableSchemaOrNull() throws Exception {
		Registry registry = new Registry(new SchemaDefinition());
		SchemaFunction f = new SchemaFunction(registry);
		assertSame(f, registry.find("schema"));
		assertEquals("WordPress", f.evaluate(null, new Object[] { "USERS" }));
		assertNull(f.evaluate(null, new Object[] { "Unknown" }));
		assertNull(f.evaluate(null, new Object[] { null }));
		assertNull(f.evaluate(null, null));
	}
}
