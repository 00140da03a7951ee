package RenleNor;

/**
 * Collects the tables of a select's FROM clause, joined and nested ones included.
 */
public final class TableCollector {
	private TableCollector() {
	}

	/** Tables in FROM order; a table whose alias matches one already collected is left out. */
	public static NodeList<ColumnDefinition> collectTables(SelectStatement select, NameResolver resolver) {
		NodeList<ColumnDefinition> tables = new NodeList<>();
		collect(select.getFrom(), resolver, tables);
		return tables;
	}

	private static void collect(ColumnDefinition d, NameResolver resolver, NodeList<ColumnDefinition> tables) {
		for (; d != null; d = d.getFirstJoin() == null ? null : d.getFirstJoin().getTable()) {
			if (d.isNested()) {
				collect(d.getNestedTable(), resolver, tables);
				continue;
			}
			boolean seen = false;
			for (ColumnDefinition t : tables)
				seen |= resolver.matches(t.getAlias(), d.getAlias());
			if (!seen)
				tables.add(d);
		}
	}
}
