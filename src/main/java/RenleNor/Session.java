package RenleNor;

/**
 * The engine session.
 */
public class Session {
	public void close() throws Exception {
	}
}
