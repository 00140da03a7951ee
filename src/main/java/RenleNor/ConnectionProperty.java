/*
 * String constants naming connection properties, each value equal to its field name.
 */
package RenleNor;

/** Names of connection properties. */
public final class ConnectionProperty {
	public static final String SupportsMetadataTableExactFilter = "SupportsMetadataTableExactFilter";
	public static final String PageBufferMaxPages = "PageBufferMaxPages";
}
