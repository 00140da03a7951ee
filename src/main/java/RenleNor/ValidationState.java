package RenleNor;

/**
 * The outcome of a validation.
 */
public class ValidationState {
	private boolean valid;

	public boolean isValid() {
		return valid;
	}

	public void setValid(boolean valid) {
		this.valid = valid;
	}
}
