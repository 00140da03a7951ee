/*
 * A Scope is built in two steps. builder fixes server, catalog and schema; name and table are then
 * set on the Builder. build returns the same instance the Builder filled, so calling a Builder
 * setter after build still changes that scope.
 */
package RenleNor;

/**
 * Where a table or column is found: server, catalog, schema, the name it goes by, and its table.
 */
public final class Scope {
	private String server;
	private String catalog;
	private String schema;
	private String name;
	private Table table;

	/**
	 * Fields left unset stay null; SqlBuilder leaves out a null catalog or schema when it writes a
	 * qualified name.
	 */
	public static Builder builder(String server, String catalog, String schema) {
		Builder b = new Builder();
		b.scope.server = server;
		b.scope.catalog = catalog;
		b.scope.schema = schema;
		return b;
	}

	public String getServer() {
		return server;
	}

	public String getCatalog() {
		return catalog;
	}

	public String getSchema() {
		return schema;
	}

	public String getName() {
		return name;
	}

	public Table getTable() {
		return table;
	}

	public static final class Builder {
		private final Scope scope = new Scope();

		public Builder name(String name) {
			scope.name = name;
			return this;
		}

		public Builder table(Table table) {
			scope.table = table;
			return this;
		}

		public Scope build() {
			return scope;
		}
	}
}
