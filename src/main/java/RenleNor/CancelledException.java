package RenleNor;

public class CancelledException extends Exception {
	public CancelledException(String message) {
		super(message);
	}
}
