/*
 * Declares the events a parser can report, each with an empty default body, so an implementation
 * overrides only those it needs; ParserEngine raises just onObject and onToken.
 */
package RenleNor;

/** Events of the expression lexer (LexerAdapter) and the XML parser (CallbackDelegate); each does nothing by default. */
public interface ParserCallback {
	/**
	 * ParserEngine passes its NAME kind and the word, just before it fails on that word.
	 */
	default void onObject(int objectType, String objectName) {}
	default void onData(byte[] data) {}
	/**
	 * From ParserEngine: token is the kind, tokenId the token's index, unparsed the input after
	 * it, info the kind's name and position its start offset.
	 */
	default void onToken(int token, String expression, int tokenId, String value, String unparsed, String info, int position) {}
	default void reportAttribute(String name, String value, int nsType, String nsUri) {}
	default void reportText(String occur, String name, String xml) {}
	default void reportEnd() {}
	default void reportStart(String localName, String uriName, int nsType, String attributesAsXml) {}
	default void reportError(int errorCode, String errorMessage) {}
	default void reportProperty(String propId, String propValue) {}
	default void reportNamespace(String uri, String prefix, String localName, String nsDefs) {}
	default void reportComment(String name, String value, String path) {}
	default void reportProcessingInstruction(String prefix, String piName, String piData) {}
	default void reportCharacters(String characters) {}
	default void reportDeclaration(String declName, String declValue, String version, String source) {}
	default void reportFault(int errorCode, String message, int severity, String lang, String isNil, String params, String bitString, int okFlag) {}
}
