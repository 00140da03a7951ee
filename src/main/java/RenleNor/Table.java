package RenleNor;

import java.util.ArrayList;
import java.util.List;

/**
 * A node of a query's FROM tree: its name, scope, columns, joins and whether it was parenthesized.
 */
public abstract class Table extends Session {
	private final String name;
	private final Scope scope;
	private final List<Field> columns = new ArrayList<>();
	private final List<Join> joins = new ArrayList<>();
	private boolean nested;

	/** The scope is named by the alias, or by the name when no alias is given. */
	protected Table(String catalog, String schema, String name, String alias) {
		this.name = name;
		this.scope = Scope.builder(null, catalog, schema).name(alias != null ? alias : name).table(this).build();
	}

	public String getName() {
		return name;
	}

	public Scope getScope() {
		return scope;
	}

	/** The columns, open to additions. */
	public List<Field> getColumns() {
		return columns;
	}

	public List<Join> getJoins() {
		return joins;
	}

	public boolean isNested() {
		return nested;
	}

	void setNested(boolean nested) {
		this.nested = nested;
	}

	/** The leaf tables under this node, left to right. */
	public List<Table> getTables() {
		List<Table> list = new ArrayList<>();
		list.add(this);
		return list;
	}
}
