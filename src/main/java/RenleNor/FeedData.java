/*
 * Feed container whose constructor creates a FeedModel named "feed" and exposes it through
 * getFeed; clone simply defers to the superclass implementation.
 */
package RenleNor;

public class FeedData extends BaseFeed {
	private int itemCount = 0;
	private int pageIndex = 0;
	private int pageSize = 0;
	private int totalCount = 0;
	private FeedModel feed = null;
	public boolean enabled = false;

	public FeedData() {
		super();
		
		feed = new FeedModel();
		feed.setName("feed");
	}
	
	public FeedModel getFeed() {
		return feed;
	}
	
	@Override
	public Object clone() throws CloneNotSupportedException {
		return super.clone();
	}
}
