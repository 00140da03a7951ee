/*
 * Base for connections that create sessions. Catalog and schema are read from the case-insensitive
 * properties of those names, and setProperty writes into the same map. It also holds a metadata
 * source and event handlers, which fireEvent calls in the order they were added.
 */
package RenleNor;

import java.util.ArrayList;
import java.util.List;

/** A connection that runs queries in sessions; catalog and schema are its properties of those names. */
public abstract class DataConnection extends Connection implements DbConnection {
	private final List<EventHandler> handlers = new ArrayList<>();
	private MetadataSource metadataSource;

	public abstract Session createSession();

	@Override
	public String getCatalog() {
		return get("catalog");
	}

	@Override
	public String getSchema() {
		return get("schema");
	}

	public void setProperty(String name, String value) {
		set(name, value);
	}

	@Override
	public MetadataSource getMetadataSource() {
		return metadataSource;
	}

	public void setMetadataSource(MetadataSource metadataSource) {
		this.metadataSource = metadataSource;
	}

	public void addEventHandler(EventHandler handler) {
		handlers.add(handler);
	}

	protected void fireEvent(String name, String detail) {
		for (EventHandler h : handlers) {
			h.onEvent(name, detail);
		}
	}
}
