package RenleNor;

import java.io.IOException;
import java.io.UncheckedIOException;

/** Writes "[name] message" lines of the levels up to its own level to an output. */
public class TraceLog implements Logger {
	private final int level;
	private final Appendable out;

	public TraceLog(int level, Appendable out) {
		this.level = level;
		this.out = out;
	}

	@Override
	public boolean isEnabled(int level) {
		return level <= this.level;
	}

	@Override
	public void log(int level, String name, String message) {
		if (!isEnabled(level)) {
			return;
		}
		try {
			out.append("[" + name + "] " + message + System.lineSeparator());
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}
}
