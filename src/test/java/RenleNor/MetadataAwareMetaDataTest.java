/*
 * Tests MetadataAwareMetaData answering table and column queries from a MetadataSource and
 * MetadataReader. Results depend on the connection's catalog and schema settings, the exact filter
 * property, and providers registered for other catalogs.
 */
package RenleNor;

import static org.junit.jupiter.api.Assertions.*;

import java.util.Hashtable;
import org.junit.jupiter.api.Test;

class MetadataAwareMetaDataTest {
	@Test
	void answersFromSourceOrDelegate() throws Exception {
		EngineConnection c = new EngineConnection("MYSQL");
		MetadataSource source = new MetadataSource(c, new SchemaDefinition(), new ProviderRegistry(), new Hashtable<>(), "WordPress", null);
		MetadataReader reader = new MetadataReader(c, source.getCatalog());
		source.setReader(reader);
		MetadataAwareMetaData md = new MetadataAwareMetaData(c, reader, source);
		c.set("catalog", "Elsewhere");
		// With catalog Elsewhere, Post% still finds one table; after the schema is set to Other,
		// it finds none.
		assertEquals(1, md.getTables(null, null, "Post%", null).length);
		c.set("catalog", "WordPress");
		c.set("schema", "Other");
		assertEquals(0, md.getTables(null, null, "Post%", null).length);
		c.set("schema", "WordPress");
		assertEquals("Id", md.getColumns(null, null, "Users", null)[0].getName());
		String[] name = { "Name" };
		// Without the exact filter property, a column name filter still returns more than one
		// column.
		assertTrue(md.getColumns(null, null, "Users", name).length > 1);
		c.set(ConnectionProperty.SupportsMetadataTableExactFilter, "true");
		// With SupportsMetadataTableExactFilter set before a new instance is made, the same filter
		// returns one column.
		assertEquals(1, new MetadataAwareMetaData(c, reader, source).getColumns(null, null, "Users", name).length);
	}

	@Test
	void otherCatalogAsksItsRegisteredProvider() throws Exception {
		EngineConnection c = new EngineConnection("MYSQL");
		ProviderRegistry registry = new ProviderRegistry();
		MetadataSource source = new MetadataSource(c, new SchemaDefinition(), registry, new Hashtable<>(), "WordPress", null);
		source.setReader(new MetadataReader(c, source.getCatalog()));
		InformationSchemaProvider shop = new InformationSchemaProvider(new SchemaDefinition(), new ProviderRegistry(), "Shop", null);
		new InformationSchemaProvider(new SchemaDefinition(), registry, "WordPress", null).registerProvider("Shop", shop);
		MetadataAwareMetaData md = new MetadataAwareMetaData(c, null, source);
		// Catalog names match ignoring case, so SHOP reaches the provider registered as Shop; an
		// unknown catalog gives no tables.
		assertEquals("Posts", md.getTables("SHOP", null, "Posts", null)[0].getName());
		assertEquals(0, md.getTables("Nowhere", null, "Posts", null).length);
		assertEquals(1, md.getTables("WordPress", null, "Posts", null).length);
	}
}
