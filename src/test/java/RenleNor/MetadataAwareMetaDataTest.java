package RenleNor;

import static org.junit.jupiter.api.Assertions.*;

import java.util.Hashtable;
import org.junit.jupiter.api.Test;

class MetadataAwareMetaDataTest {
	@Test
	void answersFromSourceOrDelegate() throws Exception {
		EngineConnection c = new EngineConnection("MYSQL");
		MetadataSource source = new MetadataSource(c, new SchemaDefinition(), null, new Hashtable<>(), "WordPress", null);
		MetadataReader reader = new MetadataReader(c, source.getCatalog());
		source.setReader(reader);
		MetadataAwareMetaData md = new MetadataAwareMetaData(c, reader, source);
		c.set("catalog", "Elsewhere");
		assertEquals(1, md.getTables(null, null, "Post%", null).length);
		c.set("catalog", "WordPress");
		c.set("schema", "Other");
		assertEquals(0, md.getTables(null, null, "Post%", null).length);
		c.set("schema", "WordPress");
		assertEquals("Id", md.getColumns(null, null, "Users", null)[0].getName());
		String[] name = { "Name" };
		assertTrue(md.getColumns(null, null, "Users", name).length > 1);
		c.set(ConnectionProperty.SupportsMetadataTableExactFilter, "true");
		assertEquals(1, new MetadataAwareMetaData(c, reader, source).getColumns(null, null, "Users", name).length);
	}
}
