package RenleNor;

public class FeedCursor {
	private final FeedModel feed;

	public FeedCursor(FeedModel feed) {
		this.feed = feed;
	}

	/** The feed model keeps no blobs, so each length is 0. */
	public long lengthAt(long row) {
		return 0;
	}
}
