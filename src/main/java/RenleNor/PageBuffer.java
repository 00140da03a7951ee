package RenleNor;

/** Pages passed from a query engine to a reader. */
public interface PageBuffer {
	void put(Page page) throws InterruptedException;

	/** Whether a page is waiting; a false answer means a reader wants the engine's next page. */
	boolean isReady();

	/** Whether a reader found the buffer empty and has taken nothing since. */
	boolean isWanted();

	/** Waits up to timeoutMillis for a page: 0 waits not at all, a negative value without limit; null when none came. */
	Page take(int timeoutMillis) throws InterruptedException;

	void clear();
}
