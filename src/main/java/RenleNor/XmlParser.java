package RenleNor;

import java.io.IOException;
import java.io.StringReader;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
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
 * Parses XML with the JDK's SAX parser and reports its events to the callback. An element's text is
 * reported at its end as reportText(parent name, name, text). Error codes: 0 warning, 1 error, 2 fatal.
 */
public class XmlParser {
	public boolean configuring;
	private final ParserCallback callback;
	private final SAXParserFactory factory = SAXParserFactory.newInstance();
	private boolean normalize, buildDom, disposed, trackNamespaces = true;
	private String defaultNamespace = "";

	public XmlParser(ParserCallback callback, Object owner) {
		this.callback = callback;
		factory.setNamespaceAware(true);
	}

	public void setValidate(boolean validate) throws EngineException {
		try {
			factory.setFeature("http://xml.org/sax/features/validation", validate);
		} catch (ParserConfigurationException | SAXException e) {
			throw new EngineException("XML", e.getMessage(), e);
		}
	}

	/** Collapses white space in the text parse returns. */
	public void setNormalize(boolean normalize) {
		this.normalize = normalize;
	}

	public void setBuildDom(boolean buildDom) {
		this.buildDom = buildDom;
	}

	/** Reports namespace declarations. */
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

	/** Returns the document's character data. */
	public String parse(String xml) throws EngineException {
		if (disposed) throw new EngineException("XML", "The parser is disposed");
		StringBuilder all = new StringBuilder();
		List<String> path = new ArrayList<>();
		Deque<StringBuilder> texts = new ArrayDeque<>();
		List<String[]> declared = new ArrayList<>();
		DefaultHandler2 handler = new DefaultHandler2() {
			@Override
			public void startPrefixMapping(String prefix, String uri) {
				declared.add(new String[] { prefix, uri });
			}

			@Override
			public void startElement(String uri, String localName, String qName, Attributes atts) {
				String ns = uri.isEmpty() ? defaultNamespace : uri;
				StringBuilder attsXml = new StringBuilder();
				for (int i = 0; i < atts.getLength(); i++) {
					attsXml.append(' ').append(atts.getQName(i)).append("=\"")
							.append(atts.getValue(i).replace("&", "&amp;").replace("<", "&lt;").replace("\"", "&quot;")).append('"');
				}
				callback.reportStart(localName, ns, ns.isEmpty() ? 0 : 1, attsXml.toString().trim());
				for (int i = 0; i < atts.getLength(); i++) {
					callback.reportAttribute(atts.getQName(i), atts.getValue(i), atts.getURI(i).isEmpty() ? 0 : 1, atts.getURI(i));
				}
				if (trackNamespaces) {
					StringBuilder defs = new StringBuilder();
					for (String[] d : declared) defs.append(" xmlns").append(d[0].isEmpty() ? "" : ":" + d[0]).append("=\"").append(d[1]).append('"');
					for (String[] d : declared) callback.reportNamespace(d[1], d[0], localName, defs.toString().trim());
				}
				declared.clear();
				path.add(localName);
				texts.push(new StringBuilder());
			}

			@Override
			public void endElement(String uri, String localName, String qName) {
				String text = texts.pop().toString();
				path.remove(path.size() - 1);
				if (!text.isBlank()) callback.reportText(path.isEmpty() ? "" : path.get(path.size() - 1), localName, text);
				callback.reportEnd();
			}

			@Override
			public void characters(char[] ch, int start, int length) {
				String text = new String(ch, start, length);
				all.append(text);
				if (!texts.isEmpty()) texts.peek().append(text);
				callback.reportCharacters(text);
			}

			@Override
			public void comment(char[] ch, int start, int length) {
				callback.reportComment(path.isEmpty() ? "" : path.get(path.size() - 1), new String(ch, start, length), "/" + String.join("/", path));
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
				throw e;
			}
		};
		try {
			SAXParser parser = factory.newSAXParser();
			parser.setProperty("http://xml.org/sax/properties/lexical-handler", handler);
			parser.parse(new InputSource(new StringReader(xml)), handler);
		} catch (ParserConfigurationException | SAXException | IOException e) {
			throw new EngineException("XML", e.getMessage(), e);
		}
		return normalize ? all.toString().trim().replaceAll("\\s+", " ") : all.toString();
	}
}
