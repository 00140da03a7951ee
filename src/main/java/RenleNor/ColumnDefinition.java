package RenleNor;

/**
 * A named definition: a FROM item (table with catalog, schema, alias, its first join, or a
 * parenthesized nested join), or a column in DDL (name and type).
 */
public class ColumnDefinition extends QueryNode {
	private String catalog;
	private String schema;
	private String name;
	private String alias;
	private String type;
	Join firstJoin;
	private ColumnDefinition nested;
	QueryExpression subquery;
	TableFunction tableFunction;
	ValuesClause values;
	TableHint hint;

	public static Builder builder(String catalog, String schema, String name) {
		Builder b = new Builder();
		b.def.catalog = catalog;
		b.def.schema = schema;
		b.def.name = name;
		return b;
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

	/** The alias, or the name when no alias is written: what a qualifier refers to it by. */
	public String getAlias() {
		return alias != null ? alias : name;
	}

	boolean hasAlias() {
		return alias != null;
	}

	public String getType() {
		return type;
	}

	public Join getFirstJoin() {
		return firstJoin;
	}

	public boolean isNested() {
		return nested != null;
	}

	public ColumnDefinition getNestedTable() {
		return nested;
	}

	public static final class Builder {
		private final ColumnDefinition def = new ColumnDefinition();

		public Builder alias(String alias) {
			def.alias = alias;
			return this;
		}

		public Builder type(String type) {
			def.type = type;
			return this;
		}

		public Builder join(Join join) {
			def.firstJoin = join;
			return this;
		}

		public Builder nested(ColumnDefinition nested) {
			def.nested = nested;
			return this;
		}

		public Builder subquery(QueryExpression subquery) {
			def.subquery = subquery;
			return this;
		}

		public Builder tableFunction(TableFunction function) {
			def.tableFunction = function;
			return this;
		}

		public Builder values(ValuesClause values) {
			def.values = values;
			return this;
		}

		public Builder hint(TableHint hint) {
			def.hint = hint;
			return this;
		}

		public ColumnDefinition build() {
			return def;
		}
	}
}
