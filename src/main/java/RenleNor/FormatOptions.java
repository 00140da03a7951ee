package RenleNor;

/**
 * How a value is written into text: put between the quote (none by default).
 */
public class FormatOptions {
	public String quote = "";

	public void copyFrom(FormatOptions other) {
		quote = other.quote;
	}

	public void format(String value, StringBuilder builder) {
		builder.append(quote).append(value).append(quote);
	}
}
