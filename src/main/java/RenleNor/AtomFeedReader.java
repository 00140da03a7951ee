/*
 * Keeps the state for reading a feed in the Atom format and relays events from the feed component
 * to an optional FeedListener. Two XmlProcessor instances share the runtime key. After every
 * resetState both track namespaces and default to the Atom namespace. resetState also replaces the
 * feed data, cursor and writer and empties the buffer and pending entries; the constructor runs it
 * once and ignores a failure. The forward methods call the listener only when one is present.
 * MaxEntries is read and written through readOption.
 */
package RenleNor;

import java.util.Vector;

/*
Atom 1.0 (RFC 4287) feed reader.
*/
public class AtomFeedReader extends FeedComponent {

    private static final byte[] utf8Bom = { (byte) 0xEF, (byte) 0xBB, (byte) 0xBF};
    private Vector pendingEntries = new Vector();
    private static String xmlnsPrefix = "xmlns";
    private FeedData feed = new FeedData();
    private FeedCursor reader = null;
    private FeedWriter writer = new FeedWriter();
    private byte[] buffer = EMPTY_BUFFER;
    protected XmlProcessor primaryXml = null;
    protected XmlProcessor secondaryXml = null;
    private String feedTitle = "";
    private String feedId = "";
    private String feedLanguage = "";
    private String feedBase = "";
    /**
     * Starts at -1 and changes only when the MaxEntries option is set.
     */
    private int maxEntries = -1;
    private FeedListener listener = null;

    public AtomFeedReader(Object callbackTarget, Object runtimeKey) {
        super(callbackTarget, runtimeKey);
        // The listener comes from the callback target only when it implements FeedListener;
        // otherwise forwarded events are dropped.
        if (callbackTarget instanceof FeedListener) {
            listener = (FeedListener) callbackTarget;
        }
        setStartPosition(0L);

        // set up XML parsers
        primaryXml = new XmlProcessor(this, runtimeKey);
        secondaryXml = new XmlProcessor(this, runtimeKey);
        charsetSettings.setCharset("UTF-8");
        try {
            // resetState uses both processors, so they must be created before this call.
            resetState();
        }
        catch (EngineException e) {
            // ignored during the initial reset
        }
    }

    @Override
    protected byte[] leadingMark() {
        return utf8Bom;
    }

    @Override
    public void closeStreams(boolean forceClose) {
        if (primaryXml != null)
            primaryXml.dispose();
        if (primaryXml != null)
            secondaryXml.dispose();
        super.closeStreams(forceClose);
    }

    @Override
    public void resetState() throws EngineException {
        feed = new FeedData();
        // The cursor is built over the new feed, so it is recreated each time feed is replaced.
        reader = new FeedCursor(feed.getFeed());
        writer = new FeedWriter();
        buffer = EMPTY_BUFFER;
        pendingEntries.clear();
        // Each processor is reset before its tracking and default namespace are set, so every
        // reset leaves both configured alike.
        primaryXml.reset();
        primaryXml.setTrackNamespaces(true);
        secondaryXml.reset();
        secondaryXml.setTrackNamespaces(true);

        primaryXml.setDefaultNamespace("http://www.w3.org/2005/Atom");
        secondaryXml.setDefaultNamespace("http://www.w3.org/2005/Atom");
    }

    @Override
    public void setBaseUrl(String baseUrl) {
        feedBase = baseUrl;
    }

    @Override
    public String getBaseUrl() {
        return feedBase;
    }

    @Override
    public void setLanguage(String language) {
        // The language is stored normalized, so getLanguage may return a different string than the
        // one passed in.
        feedLanguage = StringUtils.normalize(language);
    }

    @Override
    public String getLanguage() {
        return feedLanguage;
    }

    public void setFeedId(String feedId) {
        this.feedId = feedId;
    }

    public void setFeedTitle(String feedTitle) {
        this.feedTitle = feedTitle;
    }

    @Override
    protected String readOption(ConfigOption settings) throws EngineException {
        // For MaxEntries, a get returns the limit as text (e.g. "-1" before it is set). A set
        // stores the integer and returns an empty string. Every other option is handled by the
        // base class.
        if (settings.isNamed("MaxEntries"))
            if (settings.isGet())
                return "" + maxEntries;
            else {
                maxEntries = settings.getIntValue();
                return "";
            }
        else
            return super.readOption(settings);
    }

    @Override
    public void forwardWarning(int warningCode, String message) {
        if (listener != null)
            listener.onWarning(warningCode, message);
    }

    @Override
    public void forwardItem(String name, int colType, String sortIdx, String varName) {
        if (listener != null)
            listener.onItem(name, colType, sortIdx);
    }

    @Override
    public void forwardErrorMessage(int errorCode, String message) {
        // The base class handles the error first, then the listener is told.
        super.forwardErrorMessage(errorCode, message);
        if (listener != null)
            listener.onError(errorCode, message);
    }

    @Override
    public void forwardCount(int itemCount) {
        if (listener != null)
            listener.onCount(itemCount);
    }

    @Override
    public void forwardBlob(int col, long row, byte[] blobHandle) {
        // The length is read from blobColumns at the same column and row, so col must be a valid
        // index into blobColumns.
        if (listener != null)
            listener.onBlob(col, row, blobColumns[col].lengthAt(row),
                    blobHandle);
    }

    @Override
    public void forwardFlag(int index) {
        if (listener != null)
            listener.onFlag(index);
    }

    @Override
    public void forwardText(int col, String txtContent) {
        if (listener != null)
            listener.onText(col, txtContent);
    }

    @Override
    public void forwardProperty(String key, String value) {
        if (listener != null)
            listener.onProperty(key, value);
    }

    @Override
    public void forwardFlags(String count, boolean[] flags) {
        if (listener != null)
            listener.onFlags(count, flags);
    }

    @Override
    public void forwardLink(String element, String prefix, String uriValue, String header, String footer, boolean flag) {
        if (listener != null)
            listener.onLink(element, prefix, uriValue, header, footer, flag);
    }

    @Override
    public void forwardIndexed(String hint, int appendId, String lastId) {
        if (listener != null)
            listener.onIndexed(hint, appendId, lastId);

    }

    @Override
    public void forwardPair(int regionCol, String startDate, String endDate) {
        if (listener != null)
            listener.onPair(regionCol, startDate, endDate);
    }
}
