package RenleNor;

/**
 * A token of SQL text. For a string the text keeps its quotes; a quoted name loses them.
 */
public final class Token {
	public static final int WORD = 0, NUMBER = 1, STRING = 2, QUOTED = 3, SYMBOL = 4, END = 5;

	public final int type;
	public final String text;

	public Token(int type, String text) {
		this.type = type;
		this.text = text;
	}

	/** True for the keyword or symbol given, in any case. */
	public boolean is(String s) {
		return (type == WORD || type == SYMBOL) && text.equalsIgnoreCase(s);
	}
}
