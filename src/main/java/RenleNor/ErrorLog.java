package RenleNor;

/**
 * A log that reports take text from, at a level.
 */
public interface ErrorLog {
	boolean isEnabled(int level, ReportContext context);

	void write(int level, ReportContext context, String text);
}
