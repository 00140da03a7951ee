package RenleNor;

/** Queues one more page of a query to read. */
public interface PageProvider {
	void requestPage(String token);
}
