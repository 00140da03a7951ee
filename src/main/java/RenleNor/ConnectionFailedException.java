package RenleNor;

public class ConnectionFailedException extends Exception {
	public ConnectionFailedException(String message) {
		super(message);
	}
}
