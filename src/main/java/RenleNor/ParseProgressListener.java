package RenleNor;

/** Follows a parser's progress: the parser reports each row it has read. */
public class ParseProgressListener {
	int rows;

	public ParseProgressListener(JsonStreamParser parser) {
	}

	void rowRead() {
		rows++;
	}
}
