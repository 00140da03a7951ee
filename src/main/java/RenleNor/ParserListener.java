/*
 * Mirrors ParserCallback event for event with the same parameters, each default doing nothing;
 * onObject, onData and onToken keep their names, and each report method becomes its on form, such
 * as reportStart as onStart.
 */
package RenleNor;

/** Listener of LexerAdapter and CallbackDelegate; each event does nothing by default. */
public interface ParserListener {
	default void onObject(int objectType, String objectName) {}
	default void onData(byte[] data) {}
	default void onToken(int token, String expression, int tokenId, String value, String unparsed, String info, int position) {}
	default void onAttribute(String name, String value, int nsType, String nsUri) {}
	default void onText(String occur, String name, String xml) {}
	default void onEnd() {}
	default void onStart(String localName, String uriName, int nsType, String attributesAsXml) {}
	default void onError(int errorCode, String errorMessage) {}
	default void onProperty(String propId, String propValue) {}
	default void onNamespace(String uri, String prefix, String localName, String nsDefs) {}
	default void onComment(String name, String value, String path) {}
	default void onProcessingInstruction(String prefix, String piName, String piData) {}
	default void onCharacters(String characters) {}
	default void onDeclaration(String declName, String declValue, String version, String source) {}
	/**
	 * Takes the same eight arguments, in the same order, as ParserCallback.reportFault.
	 */
	default void onFault(int errorCode, String message, int severity, String lang, String isNil, String params, String bitString, int okFlag) {}
}
