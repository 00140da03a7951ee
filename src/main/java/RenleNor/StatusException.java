package RenleNor;

/**
 * A failure with a status: the reason, the status number and details.
 */
public class StatusException extends Exception {
	private final String reason;
	private final int status;
	private final String details;

	public StatusException(String reason, int status, String details) {
		super(reason);
		this.reason = reason;
		this.status = status;
		this.details = details;
	}

	public String getReason() {
		return reason;
	}

	public int getStatus() {
		return status;
	}

	public String getDetails() {
		return details;
	}
}
