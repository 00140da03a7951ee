/*
 * Owns a ParserEngine set up once in the constructor and relays its object, data and token
 * callbacks to an optional listener. evaluate turns the engine's checked ParserException into an
 * unchecked one.
 */
package RenleNor;

public class LexerAdapter implements ParserCallback {
	private ParserEngine parser = null;
	private ParserListener listener = null;

	public LexerAdapter() {
		this(null);
	}
	
	public LexerAdapter(ParserListener listener) {
		this(listener, null);
	}
	
	public LexerAdapter(ParserListener listener, Object owner) {
		this.listener = listener;
		try {
			// When owner is null the adapter itself is passed as the owner. A ParserException
			// thrown during setup is swallowed, and configuring is still reset afterwards.
			parser = new ParserEngine(this, (owner == null ? this : owner));
			parser.configuring = true;
			parser.setWarningsEnabled(false);
			parser.setOptions(0);
			parser.setInput("");
		} catch (ParserException ex) { }
		parser.configuring = false;
	}
	
	public String evaluate(String expression) {
		try {
			return parser.evaluate(expression);
		} catch (ParserException ex) {
			throw new UncheckedParserException(ex);
		}
	}

	@Override
	public void onObject(int objectType, String objectName) {
		// With no listener the callback is silently dropped; the same holds for onData and
		// onToken.
		if (listener != null) {
			listener.onObject(objectType, objectName);
		}
	}

	@Override
	public void onData(byte[] data) {
		if (listener != null) {
			listener.onData(data);
		}
	}

	@Override
	public void onToken(int token, String expression, int tokenId, String value, String unparsed, String info, int position) {
		if (listener != null) {
			listener.onToken(token, expression, tokenId, value, unparsed, info, position);
		}
	}
}
