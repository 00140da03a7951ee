/*
 * Each category is an empty marker subclass, except Status, whose public fields carry a status
 * code, a reason and details.
 */
package RenleNor;

/**
 * The kind of a wrapped well-known exception.
 */
public abstract class ErrorCategory {
	public static class Cancelled extends ErrorCategory {
	}

	public static class Authentication extends ErrorCategory {
	}

	public static class ConnectionFailed extends ErrorCategory {
	}

	public static class Status extends ErrorCategory {
		public String reason;
		public int status;
		public String details;
	}
}
