package RenleNor;

/** An XML parser of a feed component; the first one made over a component reads its feeds. */
public class XmlProcessor extends XmlParser {
	public XmlProcessor(FeedComponent owner, Object runtimeKey) {
		super(owner, runtimeKey);
		if (owner.xml == null) owner.xml = this;
	}
}
