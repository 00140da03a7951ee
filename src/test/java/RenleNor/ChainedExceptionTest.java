/*
 * Tests ChainedException, which holds a chain of ErrorEntry records listed newest first. It checks
 * which entry supplies the message, code and properties, and how the chain iterates, writes,
 * formats and reports. It also checks how wrap maps well-known exception types to an ErrorCategory
 * and what survives Java serialization.
 */
package RenleNor;

import static org.junit.jupiter.api.Assertions.*;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.List;
import org.junit.jupiter.api.Test;

class ChainedExceptionTest {
	private final ErrorSource src = new ErrorSource("net");

	@Test
	void chainGivesNewestMessageCodesPropertiesAndOutput() throws Exception {
		ChainedException e = new ChainedException(src, 10, "first");
		// The first entry records the creating call site, so its location names this test method.
		assertTrue(e.getLastError().getLocation().contains("chainGivesNewest"));
		ChainedException.addCause(e, new ErrorEntry.Builder(src, 20, "second").detail(5, "d5").property("host", "a").build());
		assertSame(e, ChainedException.wrap(e, new ErrorEntry.Builder(src, 30, "third").property("host", "b")));
		// The message and host come from the newest entry. The code is 5, the detail code given on
		// the second entry, not the newest entry's 30.
		assertEquals("third 5 b", e.getMessage() + " " + e.getErrorCode() + " " + e.getProperty("host"));

		List<String> out = new ArrayList<>();
		Iterable<ErrorEntry> all = e.iterateErrors();
		// Iterating twice gives the same order, so the Iterable can be reused.
		all.forEach(x -> out.add("" + x.getCode()));
		all.forEach(x -> out.add("" + x.getCode()));
		// writeTo sends the newest message once, then one entry per link, newest first, with null
		// where an entry has no detail.
		e.writeTo(new ErrorWriter() {
			public void writeMessage(String m) { out.add(m); }
			public void writeEntry(String s, int c, String m, String d, String l) { out.add(s + c + m + d); }
		});
		assertEquals(List.of("30", "20", "10", "30", "20", "10", "third", "net30thirdnull", "net20secondd5", "net10firstnull"), out);

		String stack = e.formatStack(false);
		assertTrue(stack.startsWith("net 30: third at "), stack);
		// formatStack separates entries with CRLF and shows a detail as "(code: text)".
		assertTrue(stack.contains("\r\nnet 20: second (5: d5) at "), stack);
		assertEquals("net 30: third", e.toString());

		out.clear();
		ErrorLog log = new ErrorLog() {
			public boolean isEnabled(int level, ReportContext c) { return level == 1 && c != null; }
			public void write(int level, ReportContext c, String text) { out.add(text); }
		};
		// Only the call with a non-null context passes this log's isEnabled check, and what it
		// writes equals formatStack(false).
		e.report(log, null);
		e.report(log, new ReportContext() {});
		assertEquals(List.of(stack), out);
	}

	@Test
	void wrapGivesCategoryOfWellKnownExceptions() {
		ErrorEntry entry = new ErrorEntry(src, 1, "m", null);
		// The category follows the cause's type; a type with no mapping gets none.
		assertInstanceOf(ErrorCategory.Authentication.class, ChainedException.wrap(new AuthenticationException(), entry).getCategory());
		assertInstanceOf(ErrorCategory.ConnectionFailed.class, ChainedException.wrap(new ConnectionFailedException(), entry).getCategory());
		assertNull(ChainedException.wrap(new IllegalStateException(), entry).getCategory());
		StatusException cause = new StatusException("busy", 503, "later");
		ChainedException e = ChainedException.wrap(cause, entry);
		assertSame(cause, e.getCause());
		ErrorCategory.Status s = (ErrorCategory.Status) e.getCategory();
		// The reason, status and details of a StatusException are carried into the Status
		// category.
		assertEquals("busy 503 later", s.reason + " " + s.status + " " + s.details);

		e = ChainedException.wrap(new CancelledException(), entry);
		// Wrapping a ChainedException returns that same object with the new entry as newest, so
		// the code becomes 2 and the category stays.
		assertSame(e, ChainedException.wrap(e, new ErrorEntry(src, 2, "n", null)));
		assertInstanceOf(ErrorCategory.Cancelled.class, e.getCategory());
		assertEquals(2, e.getErrorCode());
	}

	@Test
	void chainSerializesWithoutCategory() throws Exception {
		ChainedException e = ChainedException.wrap(new AuthenticationException(), new ErrorEntry(src, 1, "m", null));
		ChainedException.addCause(e, new ErrorEntry.Builder(src, 2, "denied").detail(7, "d").build());
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
			out.writeObject(e);
		}
		ChainedException back = (ChainedException) new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray())).readObject();
		// Message and detail code survive the round trip; the category does not.
		assertEquals(List.of("denied", 7), List.of(back.getMessage(), back.getErrorCode()));
		assertNull(back.getCategory());
	}
}
