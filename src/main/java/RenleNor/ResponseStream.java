package RenleNor;

/** The text of a REST answer, read by a JsonStreamParser. */
public class ResponseStream {
	private final String text;

	public ResponseStream(String text) {
		this.text = text;
	}

	public String getText() {
		return text;
	}
}
