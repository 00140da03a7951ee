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
	void tablesFromSourceWithConnectionDefaults() throws Exception {
		assertEquals("Posts", metaData("WordPress", "WordPress").getTables(null, null, "Post%", null)[0].getName());
		// the source answers empty for another schema, and that answer stands
		assertEquals(0, metaData("WordPress", "Other").getTables(null, null, "Post%", null).length);
		// the source knows no catalog "Elsewhere": the delegate answers
		assertEquals(1, metaData("Elsewhere", null).getTables(null, null, "Post%", null).length);
	}

	@Test
	void columnsFromSourceOrDelegate() throws Exception {
		MetadataAwareMetaData md = metaData("WordPress", "WordPress");
		ColumnInfo[] key = md.getColumns(null, null, "Users", null);
		assertEquals(1, key.length);
		assertEquals("Id", key[0].getName());
		// not the source's column: the delegate gets no table name without exact filtering
		assertTrue(md.getColumns(null, null, "Users", new String[] { "Name" }).length > 1);
		connection.set(ConnectionProperty.SupportsMetadataTableExactFilter, "true");
		assertEquals(1, metaData("WordPress", "WordPress").getColumns(null, null, "Users", new String[] { "Name" }).length);
	}
}
