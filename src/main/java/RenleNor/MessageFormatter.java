package RenleNor;

/**
 * Common interface for message formatters.
 */
public interface MessageFormatter {

    /**
     * Formats a message.
     *
     * @param pattern
     *            The message pattern to use for formatting
     * @param args
     *            The arguments to format in the message.
     * @return Formatted message
     */
    String format(String pattern, Object... args);
}
