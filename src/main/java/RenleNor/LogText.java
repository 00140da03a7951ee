package RenleNor;

/** Makes text safe for one log line. */
public final class LogText {
	/** Line breaks and other control characters become spaces. */
	public static String sanitize(String text) {
		return text == null ? null : text.replaceAll("\\p{Cntrl}", " ");
	}
}
