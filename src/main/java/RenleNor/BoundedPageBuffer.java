/*
 * Passes pages from a producer to a consumer through a fixed-capacity blocking queue, so put
 * blocks once maxPages pages are waiting. isReady records whether the queue was empty, for
 * isWanted to report.
 */
package RenleNor;

import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.TimeUnit;

/** A page buffer holding at most maxPages pages; put waits while it is full. */
public class BoundedPageBuffer implements PageBuffer {
	private final BlockingQueue<Page> pages;
	private boolean wanted;

	public BoundedPageBuffer(int maxPages, ConnectionProperties session) {
		pages = new ArrayBlockingQueue<>(maxPages);
	}

	@Override
	public void put(Page page) throws InterruptedException {
		pages.put(page);
	}

	@Override
	public boolean isReady() {
		// isWanted reflects only the most recent isReady call.
		wanted = pages.isEmpty();
		return !wanted;
	}

	@Override
	public boolean isWanted() {
		return wanted;
	}

	@Override
	public Page take(int timeoutMillis) throws InterruptedException {
		// A negative timeout blocks until a page arrives; otherwise poll gives null on timeout.
		return timeoutMillis < 0 ? pages.take() : pages.poll(timeoutMillis, TimeUnit.MILLISECONDS);
	}

	@Override
	public void clear() {
		pages.clear();
	}
}
