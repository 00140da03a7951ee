package RenleNor;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Base of a feed reader; readFeed parses through the first XmlProcessor made over it. Mapping: a
 * feed-level element with text is a property; an entry's text element a text (entry index, text);
 * an entry an item (id, index, updated, title) at its end, at most MaxEntries when not negative; a
 * link a link (parent, rel, href, type, title, in an entry); the entries read a count at the end;
 * malformed XML an error; xml:lang on the feed the language.
 */
public abstract class FeedComponent implements ParserCallback {
	protected static final byte[] EMPTY_BUFFER = new byte[0];
	protected final ConfigOption charsetSettings = new ConfigOption("Charset", null);
	protected FeedCursor[] blobColumns = {};
	XmlProcessor xml;
	private InputStream input;
	private long startPosition;
	private final List<String> path = new ArrayList<>();
	private final Map<String, String> attributes = new HashMap<>(), entry = new HashMap<>();
	private int entries, maxEntries;

	protected FeedComponent(Object callbackTarget, Object runtimeKey) {
	}

	public void setStartPosition(long startPosition) {
		this.startPosition = startPosition;
	}

	/** Bytes that may open a feed without being part of it, such as a byte-order mark. */
	protected byte[] leadingMark() {
		return EMPTY_BUFFER;
	}

	/** Reads the feed from the start position on, in the charset set, without a leading mark. */
	public void readFeed(InputStream in) throws EngineException {
		input = in;
		entries = 0;
		path.clear();
		maxEntries = Integer.parseInt(readOption(new ConfigOption("MaxEntries", null)));
		try {
			in.skipNBytes(startPosition);
			byte[] bytes = in.readAllBytes(), mark = leadingMark();
			int from = Arrays.equals(bytes, 0, Math.min(mark.length, bytes.length), mark, 0, mark.length) ? mark.length : 0;
			xml.parse(new String(bytes, from, bytes.length - from, charsetSettings.value));
		} catch (IOException e) {
			throw new EngineException("IO", e.getMessage(), e);
		}
		forwardCount(entries);
	}

	/** Lets go of the stream read; forceClose also closes it. */
	public void closeStreams(boolean forceClose) {
		try {
			if (forceClose && input != null) input.close();
		} catch (IOException e) {
		}
		input = null;
	}

	public abstract void resetState() throws EngineException;

	public abstract void setBaseUrl(String baseUrl);

	public abstract String getBaseUrl();

	public abstract void setLanguage(String language);

	public abstract String getLanguage();

	protected String readOption(ConfigOption settings) throws EngineException {
		throw new EngineException("OPTION", "Unknown option " + settings.name);
	}

	private boolean skipped() {
		return maxEntries >= 0 && entries >= maxEntries && path.contains("entry");
	}

	@Override
	public void reportStart(String localName, String uriName, int nsType, String attributesAsXml) {
		path.add(localName);
		attributes.clear();
		if (localName.equals("entry")) entry.clear();
	}

	@Override
	public void reportAttribute(String name, String value, int nsType, String nsUri) {
		attributes.put(name, value);
		if (path.size() == 1 && name.equals("xml:lang")) setLanguage(value);
	}

	@Override
	public void reportText(String occur, String name, String text) {
		if (skipped()) return;
		text = text.trim();
		if (occur.equals("feed")) forwardProperty(name, text);
		if (occur.equals("entry")) {
			entry.put(name, text);
			forwardText(entries, text);
		}
	}

	@Override
	public void reportEnd() {
		boolean skip = skipped();
		String name = path.remove(path.size() - 1);
		if (skip) return;
		String parent = path.isEmpty() ? "" : path.get(path.size() - 1);
		if (name.equals("link")) forwardLink(parent, attributes.get("rel"), attributes.get("href"), attributes.get("type"), attributes.get("title"), parent.equals("entry"));
		if (name.equals("entry")) forwardItem(entry.get("id"), entries++, entry.get("updated"), entry.get("title"));
	}

	@Override
	public void reportError(int errorCode, String errorMessage) {
		forwardErrorMessage(errorCode, errorMessage);
	}

	public void forwardWarning(int warningCode, String message) {}

	public void forwardItem(String name, int colType, String sortIdx, String varName) {}

	public void forwardErrorMessage(int errorCode, String message) {}

	public void forwardCount(int itemCount) {}

	public void forwardBlob(int col, long row, byte[] blobHandle) {}

	public void forwardFlag(int index) {}

	public void forwardText(int col, String txtContent) {}

	public void forwardProperty(String key, String value) {}

	public void forwardFlags(String count, boolean[] flags) {}

	public void forwardLink(String element, String prefix, String uriValue, String header, String footer, boolean flag) {}

	public void forwardIndexed(String hint, int appendId, String lastId) {}

	public void forwardPair(int regionCol, String startDate, String endDate) {}
}
