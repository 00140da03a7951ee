/*
 * Wraps an XmlParser so its callbacks reach an optional ParserListener. The constructors build the
 * parser with this object as callback handler and switch off validation, normalization and DOM
 * building. transform hands a string to that parser. Every report method passes its arguments
 * unchanged to the matching listener method. Checked EngineException from parsing is rethrown
 * unchecked.
 */
package RenleNor;

public class CallbackDelegate implements ParserCallback {
	private XmlParser parser = null;
	private ParserListener listener = null;
	
	/**
	 * Parse failures come out as RuntimeWrapperException, so callers need not declare
	 * EngineException.
	 */
	public String transform(String xml) {
		try {
			return parser.parse(xml);
		} catch (EngineException ex) {
			throw new RuntimeWrapperException(ex);
		}
	}
	
	public CallbackDelegate() {
		// The shorter constructors chain to the three-argument one, so every instance is set up
		// the same way.
		this(null);
	}
	
	public CallbackDelegate(ParserListener cb) {
		this(cb, null);
	}
	
	public CallbackDelegate(ParserListener cb, Object parent) {
		this.listener = cb;
		try {
		    // When no parent is given, this object is also passed as the parser's second argument.
		    parser = new XmlParser(this,
					parent == null ? this : parent);

			// Set while the parser is being configured
			parser.configuring = true;

			parser.setValidate(false);
			parser.setNormalize(false);
			parser.setBuildDom(false);
		} catch (EngineException ex) {
		}
		// The flag is cleared outside the try, so it is reset even when one of the setters throws.
		parser.configuring = false;
	}
	
	@Override
	public void reportAttribute(String name, String value, int nsType, String nsUri) {
		// With no listener every event is dropped; the same check guards each report method below.
		if (listener != null) {
			listener.onAttribute(name, value, nsType, nsUri);
		}
	}
	@Override
	public void reportText(String occur, String name, String xml) {
		if (listener != null) {
			listener.onText(occur, name, xml);
		}
	}
	@Override
	public void reportEnd() {
		if (listener != null) {
			listener.onEnd();
		}
	}
	@Override
	public void reportStart(String localName, String uriName, int nsType, String attributesAsXml) {
		if (listener != null) {
			listener.onStart(localName, uriName, nsType, attributesAsXml);
		}
	}
	
	@Override
	public void reportError(int errorCode, String errorMessage) {
		if (listener != null) {
			listener.onError(errorCode, errorMessage);
		}
	}
	
	@Override
	public void reportProperty(String propId, String propValue) {
		if (listener != null) {
			listener.onProperty(propId, propValue);
		}
	}
	
	@Override
	public void reportNamespace(String uri, String prefix, String localName, String nsDefs) {
		if (listener != null) {
			listener.onNamespace(uri, prefix, localName, nsDefs);
		}
	}
	@Override
	public void reportComment(String name, String value, String path) {
		if (listener != null) {
			listener.onComment(name, value, path);
		}
	}
	@Override
	public void reportProcessingInstruction(String prefix, String piName, String piData) {
		if (listener != null) {
			listener.onProcessingInstruction(prefix, piName, piData);
		}
	}
	
	@Override
	public void reportCharacters(String characters) {
		if (listener != null) {
			listener.onCharacters(characters);
		}
	}
	
	@Override
	public void reportDeclaration(String declName, String declValue, String version, String source) {
		if (listener != null) {
			listener.onDeclaration(declName, declValue, version, source);
		}
	}
	
	@Override
	public void reportFault(int errorCode, String message, int severity, String lang, String isNil, String params, String bitString, int okFlag) {
		if (listener != null) {
			listener.onFault(errorCode, message, severity, lang, isNil, params, bitString, okFlag);
		}
	}
}
