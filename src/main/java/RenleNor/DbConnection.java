package RenleNor;

/** What metadata needs from a connection. */
public interface DbConnection {
	boolean getBoolean(String name, boolean defaultValue);

	String getCatalog();

	String getSchema();

	MetadataSource getMetadataSource();
}
