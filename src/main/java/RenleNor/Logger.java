package RenleNor;

/**
 * A log with levels.
 */
public interface Logger {
	boolean isEnabled(int level);

	void log(int level, String prefix, String text);
}
