package RenleNor;

/**
 * A token of SQL text; a string keeps its quotes.
 */
public final class Token {
	public static final int WORD = 0, NUMBER = 1, STRING = 2, SYMBOL = 3, END = 4;

	public final int type;
	public final String text;

	public Token(int type, String text) {
		this.type = type;
		this.text = text;
	}

	/** True for the keyword or symbol given, in any case. */
	public boolean is(String s) {
		return type != STRING && text.equalsIgnoreCase(s);
	}
}
