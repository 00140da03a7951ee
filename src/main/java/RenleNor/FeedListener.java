/*
 * Every event method has an empty default body, so an implementation overrides only the events it
 * handles. A call to any other event does nothing.
 */
package RenleNor;

/** Events of a feed reader; each does nothing by default. */
public interface FeedListener {
	default void onWarning(int code, String message) {}
	default void onItem(String name, int colType, String sortIdx) {}
	default void onError(int code, String message) {}
	default void onCount(int count) {}
	default void onBlob(int col, long row, long length, byte[] blob) {}
	default void onFlag(int index) {}
	default void onText(int col, String text) {}
	default void onProperty(String key, String value) {}
	default void onFlags(String count, boolean[] flags) {}
	default void onLink(String element, String prefix, String uri, String header, String footer, boolean flag) {}
	default void onIndexed(String hint, int appendId, String lastId) {}
	default void onPair(int col, String start, String end) {}
}
