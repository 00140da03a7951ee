package RenleNor;

/**
 * Receives a chain's message and then its entries, newest first.
 */
public interface ErrorWriter {
	void writeMessage(String message) throws Exception;

	void writeEntry(String source, int code, String message, String detail, String location) throws Exception;
}
