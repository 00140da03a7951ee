package RenleNor;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * One error of a chain: source, code, message, detail code, detail, location and named properties.
 */
public class ErrorEntry implements Serializable {
	private final ErrorSource source;
	private final int code;
	private final String message;
	private final String location;
	private int detailCode;
	private String detail;
	private final Map<String, String> properties = new HashMap<>();

	public ErrorEntry(ErrorSource source, int code, String message, String location) {
		this.source = source;
		this.code = code;
		this.message = message;
		this.location = location;
	}

	/**
	 * The frame depth levels above the method that calls this one (0 is that method itself).
	 */
	public static String caller(int depth) {
		return new Throwable().getStackTrace()[depth + 1].toString();
	}

	public ErrorSource getSource() {
		return source;
	}

	public int getCode() {
		return code;
	}

	public String getMessage() {
		return message;
	}

	public int getDetailCode() {
		return detailCode;
	}

	public String getDetail() {
		return detail;
	}

	public String getLocation() {
		return location;
	}

	public String getProperty(String name) {
		return properties.get(name);
	}

	/**
	 * "source code: message"; full adds the detail and the location where they are set.
	 */
	void appendTo(StringBuilder builder, boolean full) {
		builder.append(source).append(' ').append(code).append(": ").append(message);
		if (full) {
			if (detail != null) {
				builder.append(" (").append(detailCode).append(": ").append(detail).append(')');
			}
			if (location != null) {
				builder.append(" at ").append(location);
			}
		}
	}

	public static class Builder {
		private final ErrorEntry entry;

		public Builder(ErrorSource source, int code, String message) {
			entry = new ErrorEntry(source, code, message, caller(1));
		}

		public Builder detail(int detailCode, String detail) {
			entry.detailCode = detailCode;
			entry.detail = detail;
			return this;
		}

		public Builder property(String name, String value) {
			entry.properties.put(name, value);
			return this;
		}

		public ErrorEntry build() {
			return entry;
		}
	}
}
