package RenleNor;

import static org.junit.jupiter.api.Assertions.*;

import java.util.ArrayList;
import java.util.List;
import org.junit.jupiter.api.Test;

class ChainedExceptionTest {
	private final ErrorSource src = new ErrorSource("net");

	private static List<Integer> codes(ChainedException e) {
		List<Integer> r = new ArrayList<>();
		e.iterateErrors().forEach(x -> r.add(x.getCode()));
		return r;
	}

	@Test
	void chainGivesNewestMessageCodesPropertiesAndOutput() throws Exception {
		ChainedException e = new ChainedException(src, 10, "first");
		assertTrue(e.getLastError().getLocation().contains("chainGivesNewestMessageCodesPropertiesAndOutput"));
		ChainedException.addCause(e, new ErrorEntry.Builder(src, 20, "second").detail(5, "d5").property("host", "a").build());
		assertSame(e, ChainedException.wrap(e, new ErrorEntry.Builder(src, 30, "third").property("host", "b")));
		ChainedException.addCause(e, new ErrorEntry(src, 40, "fourth", null));

		assertEquals("fourth", e.getMessage());
		assertEquals(5, e.getErrorCode());
		assertEquals("b", e.getProperty("host"));
		assertEquals(List.of(40, 30, 20, 10), codes(e));
		assertEquals(List.of(40, 30, 20, 10), codes(e));

		List<String> out = new ArrayList<>();
		e.writeTo(new ErrorWriter() {
			public void writeMessage(String m) { out.add(m); }
			public void writeEntry(String s, int c, String m, String d, String l) { out.add(s + c + m + d); }
		});
		assertEquals(List.of("fourth", "net40fourthnull", "net30thirdnull", "net20secondd5", "net10firstnull"), out);

		String stack = e.formatStack(false);
		assertTrue(stack.startsWith("net 40: fourth\r\nnet 30: third at "), stack);
		assertTrue(stack.contains("net 20: second (5: d5) at "), stack);
		assertEquals("net 40: fourth", e.toString());

		List<String> log = new ArrayList<>();
		ErrorLog db = new ErrorLog() {
			public boolean isEnabled(int level, ReportContext c) { return level == 1 && c != null; }
			public void write(int level, ReportContext c, String text) { log.add(text); }
		};
		e.report(db, null);
		assertTrue(log.isEmpty());
		e.report(db, new ReportContext() {});
		assertEquals(List.of(stack), log);
	}

	@Test
	void errorCodeFallsBackToNewestCode() {
		ChainedException e = new ChainedException(src, 10, "first");
		ChainedException.addCause(e, new ErrorEntry(src, 20, "second", null));
		assertEquals(20, e.getErrorCode());
	}

	@Test
	void wrapGivesCategoryOfWellKnownExceptions() {
		ErrorEntry entry = new ErrorEntry(src, 1, "m", null);
		assertInstanceOf(ErrorCategory.Cancelled.class, ChainedException.wrap(new CancelledException("c"), entry).getCategory());
		assertInstanceOf(ErrorCategory.Authentication.class, ChainedException.wrap(new AuthenticationException("a"), entry).getCategory());
		assertInstanceOf(ErrorCategory.ConnectionFailed.class, ChainedException.wrap(new ConnectionFailedException("f"), entry).getCategory());
		assertNull(ChainedException.wrap(new IllegalStateException(), entry).getCategory());

		StatusException cause = new StatusException("busy", 503, "later");
		ChainedException e = ChainedException.wrap(cause, entry);
		assertSame(cause, e.getCause());
		ErrorCategory.Status s = (ErrorCategory.Status) e.getCategory();
		assertEquals("busy 503 later", s.reason + " " + s.status + " " + s.details);
	}
}
