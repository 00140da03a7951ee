package RenleNor;

/** Renders a statement as SQL text. */
public class SqlFormatter {
	public String format(QueryNode node) {
		return SqlBuilder.create(null).append(node).build();
	}
}
