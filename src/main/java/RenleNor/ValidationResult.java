package RenleNor;

/** The outcome of a validation: valid, or an error with its message. */
public final class ValidationResult {
	private final String message;

	private ValidationResult(String message) {
		this.message = message;
	}

	public static ValidationResult valid() {
		return new ValidationResult(null);
	}

	public static ValidationResult error(String message) {
		return new ValidationResult(message);
	}

	public boolean isValid() {
		return message == null;
	}

	public String getMessage() {
		return message;
	}
}
