package RenleNor;

/**
 * The generic SQL dialect: column definitions, quoting, and rendering through SqlBuilder. It knows
 * no alter action; a dialect takes the ones it supports.
 */
public class SqlDialectBase {

	public AlterAction parseAlterAction(SqlParser pb) throws Exception {
		throw new DataSourceException("SqlDialectBase", "Unsupported alter action: " + pb.peek().text);
	}

	/** A column name and its type, as in note TEXT. */
	public ColumnDefinition parseColumnDefinition(SqlParser pb) throws Exception {
		String name = pb.name();
		return ColumnDefinition.builder(null, null, name).type(pb.peek().type == Token.WORD ? pb.advance().text : null).build();
	}

	public String renderDdl(AlterAction alterAction) throws Exception {
		throw new DataSourceException("SqlDialectBase", "Unsupported alter action.");
	}

	/** Doubles the closing quote in the text. */
	public String escapeQuoted(String text, String openEscapeChar, String closeEscapeChar) {
		return text.replace(closeEscapeChar, closeEscapeChar + closeEscapeChar);
	}

	public String renderExpression(Condition expr) throws Exception {
		return SqlBuilder.create(this).append(expr).build();
	}

	public String renderQuery(Table query) throws Exception {
		return SqlBuilder.create(this).append(query).build();
	}
}
