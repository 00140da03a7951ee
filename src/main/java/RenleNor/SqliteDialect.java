/*
 * Adapts the generic SQL dialect to SQLite. ALTER TABLE parsing and rendering accept only adding
 * one column; altering or dropping a column raises a DataSourceException. Quoted text is escaped
 * by doubling the closing quote character. NEGATE functions and whole queries are rendered through
 * a SqlBuilder with the default quote style. Everything else falls back to SqlDialectBase.
 */
package RenleNor;

/**
 * SQLite SQL dialect.
 */
public class SqliteDialect extends SqlDialectBase {

	/**
	 * Shared by every rendering path here, so function and query output use the same quoting.
	 */
	private static final QuoteStyle quoteStyle = QuoteStyle.DEFAULT;

    /**
     * Renders an alter action as a DDL statement.
     *
     * @param alterAction The statement to render.
     * @return The DDL statement.
     * @throws Exception Error encountered during rendering.
     */
	@Override
	public String renderDdl(AlterAction alterAction) throws Exception {

		// alter table
		if (alterAction instanceof AlterTableAction) {
			AlterTableAction alterTable = (AlterTableAction) alterAction;

			ColumnList columns = alterTable.getColumns();

			// handle add column action
			if (alterTable.getActionType() == AlterActionType.ADD_COLUMN) {
            	// only one column per ADD
            	StringBuffer ddlStatement = new StringBuffer();
            	// The result starts with a space and holds only the ADD clause and one column
            	// definition, not the ALTER TABLE prefix.
            	ddlStatement.append(" ADD");
	            // Zero columns, or more than one, are rejected before anything is rendered.
	            if (columns.size() != 1)
	                throw new DataSourceException("NativeSqliteDialect", "Add column action must have one column definition.");
	            ddlStatement.append(SqlRenderer.renderColumnDefinition(columns.get(0), quoteStyle));
	            return ddlStatement.toString();
            }
            else if (alterTable.getActionType() == AlterActionType.ALTER_COLUMN) {
            	throw new DataSourceException("NativeSqliteDialect", "The Sqlite does not support alter column action.");
            }
            else if (alterTable.getActionType() == AlterActionType.DROP_COLUMN) {
            	throw new DataSourceException("NativeSqliteDialect", "The Sqlite does not support drop column action.");
            }

		}

		// Non-table actions, and table actions of other types, fall through to the base dialect.
		return super.renderDdl(alterAction);
	}

    @Override
    public AlterAction parseAlterAction(SqlParser pb) throws Exception {

        Token t = pb.peek();

        // The token is only peeked, so the base parser still sees an unmatched keyword. ADD is
        // consumed before the single column definition is parsed.
        if (t.is("ADD")) {
            pb.advance();
            ColumnList cols = new ColumnList();
            cols.add(parseColumnDefinition(pb));
            return new AddColumnAction(cols, false, false);
        }
        else if (t.is("ALTER")) {
        	// alter column action is not supported.
        	throw new DataSourceException("NativeSqliteDialect", "The Sqlite does not support alter column action.");
        }
        else if (t.is("DROP")) {
        	// drop column action is not supported.
        	throw new DataSourceException("NativeSqliteDialect", "The Sqlite does not support drop column action.");
        }
        return super.parseAlterAction(pb);
    }

	@Override
	public String escapeQuoted(String text, String openEscapeChar, String closeEscapeChar) {
		// Null or empty text is returned as is, as is any text when either escape string is empty.
		// When either escape is null, both default to a double quote.
		if (StringUtils.isEmpty(text))
			return text;
		else if (openEscapeChar != null && 0 == openEscapeChar.length() || closeEscapeChar != null && 0 == closeEscapeChar.length())
			return text;
		else if (null == openEscapeChar || null == closeEscapeChar) {
			openEscapeChar = "\"";
			closeEscapeChar = "\"";
		}

		char oc = openEscapeChar.charAt(0);
		char cc = closeEscapeChar.charAt(0);

		StringBuilder result = new StringBuilder();
		for (int i = 0; i < text.length(); ++i)
		{
			char ch = text.charAt(i);
			// Only the closing character is doubled, e.g. with double quotes a"b becomes a""b; the
			// result is not wrapped in quotes.
			if (ch == cc)
				result.append(ch);	// escaped by doubling
			result.append(ch);
		}

		return result.toString();

	}

	/**
     * Serializes the specified expression to SQL.
     *
     * @param expr The expression to serialize.
     * @return A string containing the SQL rendition of the expression.
     * @throws Exception Error encountered during processing.
     */
	@Override
	public String renderExpression(Condition expr) throws Exception {
		if (expr instanceof FunctionExpression) {
			FunctionExpression functionExpr = (FunctionExpression) expr;
			String functionName = functionExpr.getFunctionName();
			// Only NEGATE gets this rendering; the name is compared without regard to case.
			if (StringUtils.equalsIgnoreCase(functionName, "NEGATE")) {
				SqlBuilder builder = SqlBuilder.create(this);
				builder.setQuoteStyle(quoteStyle);
				return SqlRenderer.renderFunction(functionExpr, builder);
			}

		}
		return super.renderExpression(expr);
	}

    /**
     * Serializes the specified query or table to SQL SELECT statement syntax.
     *
     * @param query The query or table to serialize.
     * @return A string containing the SQL SELECT rendition of the query or table.
     * @throws Exception Error encountered during processing.
     */
	@Override
	public String renderQuery(Table query) throws Exception {
		SqlBuilder builder = SqlBuilder
                .create(this);
		builder.setQuoteStyle(quoteStyle);
		builder.append(query);
		return builder.build();
	}
}
