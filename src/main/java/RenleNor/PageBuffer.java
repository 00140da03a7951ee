package RenleNor;

/** Pages passed from a query engine to a reader. */
public interface PageBuffer {
	void put(Page page) throws InterruptedException;

	boolean isReady();

	/** Waits up to timeoutMillis for a page: 0 waits not at all, a negative value without limit; null when none came. */
	Page take(int timeoutMillis) throws InterruptedException;

	void clear();
}
