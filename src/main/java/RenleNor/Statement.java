package RenleNor;

/** A condition's SQL text, as handed to a filter builder. */
public class Statement {
	private final String text;

	public Statement(String text) {
		this.text = text;
	}

	public String getText() {
		return text;
	}
}
