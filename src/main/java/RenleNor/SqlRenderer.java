package RenleNor;

/**
 * Renders single parts of SQL.
 */
public final class SqlRenderer {
	private SqlRenderer() {
	}

	/** A space, the quoted name and its type. */
	public static String renderColumnDefinition(ColumnDefinition column, QuoteStyle quoteStyle) {
		SqlBuilder builder = SqlBuilder.create(null);
		builder.setQuoteStyle(quoteStyle);
		builder.append(" ").appendName(column.getName());
		if (column.getType() != null)
			builder.append(" ").append(column.getType());
		return builder.build();
	}

	/** The function call appended to the builder; returns all the builder holds. */
	public static String renderFunction(FunctionExpression function, SqlBuilder builder) {
		return builder.append(function).build();
	}
}
