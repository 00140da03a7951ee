package RenleNor;

/**
 * Checked failure of a service call, such as validation or configuration.
 */
public class ServiceException extends Exception {
	private static final long serialVersionUID = 1L;

	public ServiceException(String message) {
		super(message);
	}
}
