package RenleNor;

/** Makes the exceptions for configuration and authentication failures. */
public class ExceptionFactory {
	public static ServiceException configError(String message) {
		return new ServiceException(message);
	}

	public static ServiceException authError(String message) {
		return new ServiceException(message);
	}
}
