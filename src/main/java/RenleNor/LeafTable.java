package RenleNor;

/**
 * One table of a FROM clause.
 */
public class LeafTable extends Table {
	public LeafTable(String catalog, String schema, String name, String alias) {
		super(catalog, schema, name, alias);
	}
}
