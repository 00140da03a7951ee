package RenleNor;

import static org.junit.jupiter.api.Assertions.*;

import java.util.ArrayList;
import java.util.List;
import org.junit.jupiter.api.Test;

class CallbackDelegateTest {
	final List<String> ev = new ArrayList<>();
	final ParserListener recorder = new ParserListener() {
		@Override
		public void onStart(String name, String uri, int nsType, String atts) {
			ev.add("start " + name + " " + atts);
		}
		@Override
		public void onAttribute(String name, String value, int nsType, String uri) {
			ev.add(name + "=" + value + " " + uri);
		}
		@Override
		public void onNamespace(String uri, String prefix, String name, String defs) {
			ev.add(prefix + ":" + uri + " on " + name);
		}
		@Override
		public void onComment(String name, String value, String path) {
			ev.add("comment " + value + path);
		}
		@Override
		public void onProcessingInstruction(String prefix, String name, String data) {
			ev.add("pi " + name + " " + data);
		}
		@Override
		public void onText(String parent, String name, String text) {
			ev.add(parent + "/" + name + ":" + text);
		}
		@Override
		public void onEnd() {
			ev.add("end");
		}
		@Override
		public void onError(int code, String message) {
			ev.add("error " + code);
		}
	};

	@Test
	void reportsEventsInOrderAndReturnsText() {
		String xml = "<a xmlns:p='urn:p' p:k='v&amp;w'><!--c--><?go now?><b>hi</b> there</a>";
		assertEquals("hi there", new CallbackDelegate(recorder).transform(xml));
		assertEquals(List.of("start a p:k=\"v&amp;w\"", "p:k=v&w urn:p", "p:urn:p on a", "comment c/a", "pi go now",
				"start b ", "a/b:hi", "end", "/a: there", "end"), ev);
		assertEquals("x", new CallbackDelegate().transform("<r>x</r>"));
	}

	@Test
	void malformedXmlIsReportedAndThrown() {
		assertThrows(RuntimeWrapperException.class, () -> new CallbackDelegate(recorder).transform("<a><b></a>"));
		assertEquals(List.of("start a ", "start b ", "error 2"), ev);
	}
}
