package RenleNor;

/**
 * Unchecked failure of a component, with a numeric code.
 */
public class ComponentException extends RuntimeException {
	private static final long serialVersionUID = 1L;

	private final int code;

	public ComponentException(int code, String message) {
		super(message);
		this.code = code;
	}

	public ComponentException(int code, String message, Throwable cause) {
		super(message, cause);
		this.code = code;
	}

	public int getCode() {
		return code;
	}
}
