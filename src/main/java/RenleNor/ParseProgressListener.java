package RenleNor;

/** Follows a parser's progress: the parser reports each row it has read. */
public class ParseProgressListener {
	private final JsonStreamParser parser;
	int rows;

	public ParseProgressListener(JsonStreamParser parser) {
		this.parser = parser;
	}

	void rowRead() {
		rows++;
	}
}
