/*
 * Exception that collects a list of error entries, oldest first and newest last, and answers most
 * questions by reading from the newest entry back. The message, error code and property lookups
 * each scan from the end of the list, so an entry added later overrides earlier ones. wrap either
 * adds an entry to an existing ChainedException or creates a new one that keeps the throwable as
 * its cause. For a new one it picks a category from the throwable's type. Formatting and writing
 * also walk the entries newest first.
 */
package RenleNor;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class ChainedException extends EngineException {
	/**
	 * Insertion order defines age: the last element is the newest entry. Every constructor adds
	 * one entry, so getLastError can rely on the list never being empty.
	 */
	private ArrayList<ErrorEntry> errors = new ArrayList<>();
	private String message = null;
	private transient ErrorCategory category = null;
	private boolean loggable = true;
	private boolean verbose = false;

	public ChainedException(ErrorEntry error) {
		super(error.getCode() + "", error.getMessage());
		errors.add(error);
	}

	public ChainedException(ErrorSource source, int errorCode, String format) {
		this(new ErrorEntry(source, errorCode, format, ErrorEntry.caller(1)));
	}

	private ChainedException(ErrorEntry error, Throwable cause) {
		super(error.getCode() + "", error.getMessage(), cause);
		errors.add(error);
	}

	/**
	 * A non-empty stored message takes precedence; otherwise the newest entry's message is used,
	 * which changes whenever addCause appends an entry.
	 */
	private String resolveMessage() {
		if (!StringUtils.isEmpty(message)) {
			return message;
		}
		return getLastError().getMessage();
	}

	@Override
	public String getMessage() {
		return resolveMessage();
	}

	/**
	 * Returns the detail code of the newest entry whose detail code is non-zero. For example,
	 * entries with detail codes [5, 0] give 5, because index 1 is skipped and index 0 matches.
	 */
	public int getErrorCode() {
		for (int i = errors.size() - 1; i >= 0; i--) {
			int error = errors.get(i).getDetailCode();
			if (error != 0) {
				return error;
			}
		}
		return getLastError().getCode(); // here the detail code of every entry is 0
	}

	public ErrorCategory getCategory() {
		return category;
	}

	/**
	 * The category defaults to null.
	 */
	public ChainedException withCategory(ErrorCategory category) {
		this.category = category;
		return this;
	}

	/**
	 * Default is true.
	 */
	public boolean isLoggable() {
		return loggable;
	}

	public void setVerbose(boolean verbose) {
		this.verbose = verbose;
	}

	public boolean isVerbose() {
		return verbose;
	}

	public ChainedException withLoggable(boolean loggable) {
		this.loggable = loggable;
		return this;
	}

	/**
	 * The newest entry with a non-null value for the field wins; null is returned only when no
	 * entry defines it.
	 */
	public String getProperty(String field) {
		for (int i = errors.size() - 1; i >= 0; i--) {
			String value = errors.get(i).getProperty(field);
			if (value != null) {
				return value;
			}
		}
		return null;
	}

	/**
	 * A fresh ReverseIterator is returned on every call, so each for-each loop starts again at the
	 * newest entry.
	 */
	public Iterable<ErrorEntry> iterateErrors() {
		return new ReverseIterator<>(errors);
	}

	/**
	 * Writes the resolved message first, then one record for each entry from newest to oldest.
	 */
	public void writeTo(ErrorWriter writer) throws Exception {
		writer.writeMessage(resolveMessage());
		for (ErrorEntry that : iterateErrors()) {
			writer.writeEntry(that.getSource().toString(), that.getCode(), that.getMessage(),
				that.getDetail(), that.getLocation());
		}
	}

	/**
	 * Would fail with an index error on an empty list; the constructors rule that out.
	 */
	public ErrorEntry getLastError() {
		int i = errors.size() - 1;
		return errors.get(i);
	}

	/**
	 * Mutates and returns the same instance. The appended cause becomes the newest entry, so it
	 * now drives getMessage and the fallback in getErrorCode.
	 */
	public static ChainedException addCause(ChainedException that, ErrorEntry cause) {
		that.errors.add(cause);
		return that;
	}

	/**
	 * An existing ChainedException is extended in place and keeps its current category. Any other
	 * throwable is wrapped as the cause, and the first matching instanceof branch sets the
	 * category; unmatched types leave it null.
	 */
	public static ChainedException wrap(Throwable t, ErrorEntry error) {
		if (t instanceof ChainedException) {
			return addCause((ChainedException) t, error);
		}
		ChainedException r = new ChainedException(error, t);
		// assign category according to the well known exceptions
		if (t instanceof CancelledException) {
			r.withCategory(new ErrorCategory.Cancelled());
		} else if (t instanceof AuthenticationException) {
			r.withCategory(new ErrorCategory.Authentication());
		} else if (t instanceof ConnectionFailedException) {
			r.withCategory(new ErrorCategory.ConnectionFailed());
		} else if (t instanceof StatusException) {
			StatusException that = (StatusException) t;
			ErrorCategory.Status category = new ErrorCategory.Status();
			category.reason = that.getReason();
			category.status = that.getStatus();
			category.details = that.getDetails();
			r.withCategory(category);
		}
		return r;
	}

	public static ChainedException wrap(Throwable t, ErrorEntry.Builder source) {
		return wrap(t, source.build());
	}

	public void report(ErrorLog log, ReportContext context) {
		// Writes only when a log is given and level 1 is enabled for the context, and always uses
		// the full multi-entry stack.
		if (log != null && log.isEnabled(1, context)) {
			log.write(1, context, formatStack(false));
		}
	}

	/**
	 * With simpleStack only the newest entry is appended. Otherwise entries are appended newest
	 * first, with CRLF placed before every entry but the first. For example, three entries give
	 * indices 2, 1 and 0, with separators before 1 and 0 and none at the end.
	 */
	public String formatStack(boolean simpleStack) {
		StringBuilder builder = new StringBuilder();
		if (simpleStack) {
			getLastError().appendTo(builder, false);
		} else {
			for (int i = errors.size() - 1; i >= 0; i--) {
				if (i < errors.size() - 1) {
					builder.append("\r\n");
				}
				errors.get(i).appendTo(builder, true);
			}
		}
		return builder.toString();
	}

	@Override
	public String toString() {
		return formatStack(true);
	}
	
	/**
	 * Serves as both Iterable and Iterator over a live list, walking from the last index down to
	 * 0. iterator() returns a new copy so loops do not share the index. next does not check
	 * hasNext, so calling it past the start asks the list for index -1.
	 */
	static class ReverseIterator<T> implements Iterable<T>, Iterator<T> {
		private final List<T> items;
		private int index;
		
		public ReverseIterator(List<T> items) {
			this.items = items;
			this.index = items.size() - 1;
		}
		
		@Override
		public Iterator<T> iterator() {
			return copy();
		}

		@Override
		public boolean hasNext() {
			return index >= 0;
		}

		@Override
		public T next() {
			T that = items.get(index);
			index--;
			return that;
		}

		private ReverseIterator<T> copy() {
			return new ReverseIterator<>(items);
		}
	}
}
