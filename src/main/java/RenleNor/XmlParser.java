/*
 * Parses an XML string with a namespace-aware SAX parser, passes each event to the ParserCallback
 * and returns all of the document's character data. Each call to parse builds its own handler. The
 * handler keeps a stack of open element names and a matching stack of text buffers, so an
 * element's direct text is gathered until its end tag. Prefix mappings seen before a start tag are
 * reported with that element. Setter values stay set across parses, and dispose blocks parse until
 * reset is called.
 */
package RenleNor;

import java.io.IOException;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.List;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;
import org.xml.sax.Attributes;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;
import org.xml.sax.ext.DefaultHandler2;

/**
 * Parses XML with the JDK's SAX parser and reports its events. An element's own text is reported at
 * its end as reportText(parent, name, text). Error codes: 0 warning, 1 error, 2 fatal.
 */
public class XmlParser {
	public boolean configuring;
	private final ParserCallback callback;
	private final SAXParserFactory factory = SAXParserFactory.newInstance();
	/**
	 * trackNamespaces starts true, and reset sets it back to true; normalize is left as it is by
	 * reset.
	 */
	private boolean normalize, buildDom, disposed, trackNamespaces = true;
	private String defaultNamespace = "";

	public XmlParser(ParserCallback callback, Object owner) {
		this.callback = callback;
		factory.setNamespaceAware(true);
	}

	public void setValidate(boolean validate) throws EngineException {
		factory.setValidating(validate);
	}

	/** Collapses white space in the text parse returns. */
	public void setNormalize(boolean normalize) {
		this.normalize = normalize;
	}

	public void setBuildDom(boolean buildDom) {
		this.buildDom = buildDom;
	}

	public void setTrackNamespaces(boolean trackNamespaces) {
		this.trackNamespaces = trackNamespaces;
	}

	/** The namespace reported for elements that have none. */
	public void setDefaultNamespace(String defaultNamespace) {
		this.defaultNamespace = defaultNamespace;
	}

	public void reset() {
		trackNamespaces = true;
		disposed = false;
		defaultNamespace = "";
	}

	/** A disposed parser parses nothing until reset. */
	public void dispose() {
		disposed = true;
	}

	public String parse(String xml) throws EngineException {
		if (disposed) throw new EngineException("XML", "The parser is disposed");
		StringBuilder all = new StringBuilder();
		// path and texts get one entry for each open element. declared holds flat pairs: index i
		// is a prefix and index i+1 is its URI.
		List<String> path = new ArrayList<>(), declared = new ArrayList<>();
		List<StringBuilder> texts = new ArrayList<>();
		DefaultHandler2 handler = new DefaultHandler2() {
			String parent() {
				// endElement calls this after popping its element, so there it returns the
				// enclosing element's name, or empty at the root.
				return path.isEmpty() ? "" : path.get(path.size() - 1);
			}

			@Override
			public void startPrefixMapping(String prefix, String uri) {
				declared.add(prefix);
				declared.add(uri);
			}

			@Override
			public void startElement(String uri, String localName, String qName, Attributes atts) {
				// The attribute text escapes & and ", so a="x&y" becomes a="x&amp;y". The flag is
				// 1 only when the namespace, after the default is applied, is not empty.
				String ns = uri.isEmpty() ? defaultNamespace : uri, attsXml = "";
				for (int i = 0; i < atts.getLength(); i++) {
					attsXml += " " + atts.getQName(i) + "=\"" + atts.getValue(i).replace("&", "&amp;").replace("\"", "&quot;") + "\"";
				}
				callback.reportStart(localName, ns, ns.isEmpty() ? 0 : 1, attsXml.trim());
				for (int i = 0; i < atts.getLength(); i++) {
					callback.reportAttribute(atts.getQName(i), atts.getValue(i), atts.getURI(i).isEmpty() ? 0 : 1, atts.getURI(i));
				}
				// declared is cleared even when tracking is off, so mappings never carry over to
				// the next element. Prefix p with URI u gives xmlns:p="u"; an empty prefix gives
				// xmlns="u".
				for (int i = 0; trackNamespaces && i < declared.size(); i += 2) {
					String prefix = declared.get(i), nsUri = declared.get(i + 1);
					callback.reportNamespace(nsUri, prefix, localName, "xmlns" + (prefix.isEmpty() ? "" : ":" + prefix) + "=\"" + nsUri + "\"");
				}
				declared.clear();
				path.add(localName);
				texts.add(new StringBuilder());
			}

			@Override
			public void endElement(String uri, String localName, String qName) {
				// This buffer holds only text directly inside the element, not its children's
				// text. Blank text, such as indentation, is not reported.
				String text = texts.remove(texts.size() - 1).toString();
				path.remove(path.size() - 1);
				if (!text.isBlank()) callback.reportText(parent(), localName, text);
				callback.reportEnd();
			}

			@Override
			public void characters(char[] ch, int start, int length) {
				String text = new String(ch, start, length);
				// all also keeps white space between elements, and parse returns this text.
				all.append(text);
				if (!texts.isEmpty()) texts.get(texts.size() - 1).append(text);
				callback.reportCharacters(text);
			}

			@Override
			public void comment(char[] ch, int start, int length) {
				// The last argument is the path of open elements, so inside <a><b> it is /a/b.
				callback.reportComment(parent(), new String(ch, start, length), "/" + String.join("/", path));
			}

			@Override
			public void processingInstruction(String target, String data) {
				callback.reportProcessingInstruction("", target, data);
			}

			@Override
			public void warning(SAXParseException e) {
				callback.reportError(0, e.getMessage());
			}

			@Override
			public void error(SAXParseException e) {
				callback.reportError(1, e.getMessage());
			}

			@Override
			public void fatalError(SAXParseException e) throws SAXException {
				callback.reportError(2, e.getMessage());
				// Rethrowing stops the parse, and the catch below wraps the error in an
				// EngineException. Warnings and errors let parsing go on.
				throw e;
			}
		};
		try {
			SAXParser parser = factory.newSAXParser();
			// Without this lexical-handler registration, comment would never be called.
			parser.setProperty("http://xml.org/sax/properties/lexical-handler", handler);
			parser.parse(new InputSource(new StringReader(xml)), handler);
		} catch (ParserConfigurationException | SAXException | IOException e) {
			throw new EngineException("XML", e.getMessage(), e);
		}
		// With normalize on, the text "  a \n b " is returned as "a b".
		return normalize ? all.toString().trim().replaceAll("\\s+", " ") : all.toString();
	}
}
