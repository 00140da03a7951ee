package RenleNor;

/**
 * The engine's checked exception: a code, a message and an optional cause.
 */
public class EngineException extends Exception {
	private static final long serialVersionUID = 1L;

	private final String code;

	public EngineException(String code, String message) {
		super(message);
		this.code = code;
	}

	public EngineException(String code, String message, Throwable cause) {
		super(message, cause);
		this.code = code;
	}

	public String getCode() {
		return code;
	}
}
