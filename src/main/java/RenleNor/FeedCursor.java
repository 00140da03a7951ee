package RenleNor;

public class FeedCursor {
	public FeedCursor(FeedModel feed) {
	}

	/** The feed model keeps no blobs, so each length is 0. */
	public long lengthAt(long row) {
		return 0;
	}
}
