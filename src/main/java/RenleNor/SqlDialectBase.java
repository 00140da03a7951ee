package RenleNor;

/**
 * The generic SQL dialect: ALTER TABLE ADD of columns, quoting, and rendering through SqlBuilder.
 */
public class SqlDialectBase {

	/** Parses ADD [COLUMN] [IF NOT EXISTS] definitions; any other action is not supported. */
	public AlterAction parseAlterAction(SqlParser pb) throws Exception {
		if (!pb.accept("ADD"))
			throw new DataSourceException("SqlDialectBase", "Unsupported alter action: " + pb.peek().text);
		boolean column = pb.accept("COLUMN");
		boolean ifNotExists = pb.accept("IF");
		if (ifNotExists) {
			pb.expect("NOT");
			pb.expect("EXISTS");
		}
		ColumnList cols = new ColumnList();
		do
			cols.add(parseColumnDefinition(pb));
		while (pb.accept(","));
		return new AddColumnAction(cols, column, ifNotExists);
	}

	/** A column name and its type, as in TEXT or VARCHAR(20). */
	public ColumnDefinition parseColumnDefinition(SqlParser pb) throws Exception {
		String name = pb.name();
		String type = pb.peek().type == Token.WORD ? pb.advance().text : null;
		if (type != null && pb.accept("(")) {
			StringBuilder b = new StringBuilder(type).append('(');
			for (Token t = pb.advance(); !t.is(")"); t = pb.advance()) {
				if (t.type == Token.END)
					throw new DataSourceException("SqlDialectBase", "Expected )");
				b.append(t.text);
			}
			type = b.append(')').toString();
		}
		return ColumnDefinition.builder(null, null, name).type(type).build();
	}

	/** Renders an ADD action (without the ALTER TABLE prefix); any other action is not supported. */
	public String renderDdl(AlterAction alterAction) throws Exception {
		if (!(alterAction instanceof AddColumnAction))
			throw new DataSourceException("SqlDialectBase", "Unsupported alter action.");
		AddColumnAction add = (AddColumnAction) alterAction;
		StringBuilder ddl = new StringBuilder(" ADD");
		if (add.hasColumnKeyword())
			ddl.append(" COLUMN");
		if (add.isIfNotExists())
			ddl.append(" IF NOT EXISTS");
		for (int i = 0; i < add.getColumns().size(); i++)
			ddl.append(i > 0 ? "," : "").append(SqlRenderer.renderColumnDefinition(add.getColumns().get(i), QuoteStyle.DEFAULT));
		return ddl.toString();
	}

	/** Doubles the closing quote in the text. */
	public String escapeQuoted(String text, String openEscapeChar, String closeEscapeChar) {
		if (text == null || StringUtils.isEmpty(closeEscapeChar))
			return text;
		return text.replace(closeEscapeChar, closeEscapeChar + closeEscapeChar);
	}

	public String renderExpression(Condition expr) throws Exception {
		return SqlBuilder.create(this).append(expr).build();
	}

	public String renderQuery(Table query) throws Exception {
		return SqlBuilder.create(this).append((Session) query).build();
	}
}
