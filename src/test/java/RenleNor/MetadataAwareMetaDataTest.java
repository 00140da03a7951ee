package RenleNor;

import static org.junit.jupiter.api.Assertions.*;

import java.util.Hashtable;
import org.junit.jupiter.api.Test;

class MetadataAwareMetaDataTest {
	private final EngineConnection connection = new EngineConnection("MYSQL");

	private MetadataAwareMetaData metaData(String catalog, String schema) {
		SchemaDefinition definition = new SchemaDefinition();
		MetadataSource source = new MetadataSource(connection, definition, new ProviderRegistry(), new Hashtable<>(), "WordPress", null);
		MetadataReader reader = new MetadataReader(connection, definition);
		source.setReader(reader);
		connection.set("catalog", catalog);
		connection.set("schema", schema);
		return new MetadataAwareMetaData(connection, reader, source);
	}

	@Test
	void answersFromSourceOrDelegate() throws Exception {
		assertEquals(0, metaData("WordPress", "Other").getTables(null, null, "Post%", null).length);
		assertEquals(1, metaData("Elsewhere", null).getTables(null, null, "Post%", null).length);
		MetadataAwareMetaData md = metaData("WordPress", "WordPress");
		assertEquals("Id", md.getColumns(null, null, "Users", null)[0].getName());
		assertTrue(md.getColumns(null, null, "Users", new String[] { "Name" }).length > 1);
		connection.set(ConnectionProperty.SupportsMetadataTableExactFilter, "true");
		assertEquals(1, metaData("WordPress", "WordPress").getColumns(null, null, "Users", new String[] { "Name" }).length);
	}
}
