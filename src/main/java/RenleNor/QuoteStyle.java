package RenleNor;

/**
 * The characters that open and close a quoted name.
 */
public final class QuoteStyle {
	public static final QuoteStyle DEFAULT = new QuoteStyle("\"", "\"");

	private final String open;
	private final String close;

	private QuoteStyle(String open, String close) {
		this.open = open;
		this.close = close;
	}

	public String getOpen() {
		return open;
	}

	public String getClose() {
		return close;
	}
}
