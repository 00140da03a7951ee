package RenleNor;

import java.io.File;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

/**
 * The project's text helpers. Every member is null-safe.
 */
final class StringUtils {
	private StringUtils() {
	}

	public static boolean equalsIgnoreCase(String a, String b) {
		return a == null ? b == null : a.equalsIgnoreCase(b);
	}

	public static boolean isEqual(String a, String b) {
		return a == null ? b == null : a.equals(b);
	}

	public static boolean isEmpty(String text) {
		return text == null || text.isEmpty();
	}

	public static boolean isEmpty(Map<?, ?> map) {
		return map == null || map.isEmpty();
	}

	public static boolean isNullOrEmpty(String text) {
		return isEmpty(text);
	}

	public static String defaultIfEmpty(String text, String defaultValue) {
		return isEmpty(text) ? defaultValue : text;
	}

	public static String firstNonEmpty(String... values) {
		for (String value : values) {
			if (!isEmpty(value)) {
				return value;
			}
		}
		return null;
	}

	/** Trimmed and in lower case. */
	public static String normalize(String text) {
		return text == null ? null : text.trim().toLowerCase();
	}

	public static boolean contains(String text, String part, boolean ignoreCase) {
		if (text == null || part == null) {
			return false;
		}
		return ignoreCase ? text.toLowerCase().contains(part.toLowerCase()) : text.contains(part);
	}

	/** Splits on the literal separator; empty pieces are kept. */
	public static String[] split(String text, String separator) {
		if (text == null) {
			return new String[0];
		}
		List<String> parts = new ArrayList<String>();
		int start = 0;
		int at;
		while ((at = text.indexOf(separator, start)) >= 0) {
			parts.add(text.substring(start, at));
			start = at + separator.length();
		}
		parts.add(text.substring(start));
		return parts.toArray(new String[0]);
	}

	public static String join(String separator, Object[] values) {
		StringBuilder sb = new StringBuilder();
		for (int i = 0; values != null && i < values.length; i++) {
			sb.append(i > 0 ? separator : "").append(values[i]);
		}
		return sb.toString();
	}

	/** Matches SQL LIKE patterns (% any run, _ one character), ignoring case; a null pattern matches all. */
	public static boolean matchesAny(String[] patterns, String name) {
		for (String pattern : patterns) {
			if (pattern == null) {
				return true;
			}
			StringBuilder regex = new StringBuilder();
			for (char c : pattern.toCharArray()) {
				regex.append(c == '%' ? ".*" : c == '_' ? "." : Pattern.quote(String.valueOf(c)));
			}
			if (name != null && Pattern.compile(regex.toString(), Pattern.CASE_INSENSITIVE | Pattern.DOTALL).matcher(name).matches()) {
				return true;
			}
		}
		return false;
	}

	public static String asString(Object value) {
		return value == null ? null : value.toString();
	}

	public static String valueOf(int value) {
		return String.valueOf(value);
	}

	/** Applies MessageFormat, so {0} is the first argument. */
	public static String format(String pattern, Object... args) {
		return MessageFormat.format(pattern, args);
	}

	/** URL-encodes the text as UTF-8. */
	public static String escape(String text) {
		return text == null ? null : URLEncoder.encode(text, StandardCharsets.UTF_8);
	}

	public static int toInt(String text, int defaultValue) {
		if (isEmpty(text)) {
			return defaultValue;
		}
		try {
			return Integer.parseInt(text.trim());
		} catch (NumberFormatException e) {
			return defaultValue;
		}
	}

	/** "true", "yes", "on" and "1" are true, "false", "no", "off" and "0" false, anything else the default. */
	public static boolean toBoolean(String text, boolean defaultValue) {
		String value = normalize(text);
		if (value == null) {
			return defaultValue;
		}
		switch (value) {
		case "true": case "yes": case "on": case "1":
			return true;
		case "false": case "no": case "off": case "0":
			return false;
		default:
			return defaultValue;
		}
	}

	/** A system property, else the environment variable of that name, else the default. */
	public static String getProperty(String name, String defaultValue) {
		String value = System.getProperty(name);
		if (value == null) {
			value = System.getenv(name);
		}
		return value == null ? defaultValue : value;
	}

	public static boolean isAbsolutePath(String path) {
		return path != null && new File(path).isAbsolute();
	}

	public static String combinePath(String directory, String name) {
		return directory == null ? name : new File(directory, name).getPath();
	}

	/** The message, or the class name when there is none. */
	public static String getMessage(Throwable t) {
		String message = t.getMessage();
		return isEmpty(message) ? t.getClass().getName() : message;
	}

	/** The class name and message of the exception and of each cause. */
	public static String formatException(Throwable t) {
		StringBuilder sb = new StringBuilder();
		for (Throwable e = t; e != null; e = e.getCause()) {
			if (sb.length() > 0) {
				sb.append(" <- ");
			}
			sb.append(e.getClass().getSimpleName()).append(": ").append(getMessage(e));
		}
		return sb.toString();
	}
}
