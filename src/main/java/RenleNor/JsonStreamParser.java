package RenleNor;

/** Parses a REST answer; the row mapper makes its rows, and the listener hears of each. */
public class JsonStreamParser {
	private final ResponseStream stream;
	private final RowMapper mapper;
	private ParseProgressListener listener;

	public JsonStreamParser(ResponseStream stream, RowMapper mapper) {
		this.stream = stream;
		this.mapper = mapper;
	}

	public void setListener(ParseProgressListener listener) {
		this.listener = listener;
	}

	public void parse() throws QueryException {
		mapper.map(stream.getText(), listener);
	}
}
