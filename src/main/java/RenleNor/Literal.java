package RenleNor;

/**
 * A number, a quoted string, NULL or a ? parameter, kept as written.
 */
public final class Literal extends Expression {
	private final String text;

	public Literal(String text) {
		this.text = text;
	}

	public String getText() {
		return text;
	}

	public boolean isParameter() {
		return "?".equals(text);
	}

	/** The value: a string literal without its quotes, else the text. */
	public String getValue() {
		if (text.startsWith("'"))
			return text.substring(1, text.length() - 1).replace("''", "'");
		return text;
	}
}
