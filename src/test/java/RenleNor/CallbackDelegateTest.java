/*
 * Checks that CallbackDelegate.transform returns a document's text content while reporting each
 * parse event to a ParserListener in document order. A malformed document ends in an error event
 * and a RuntimeWrapperException.
 */
package RenleNor;

import static org.junit.jupiter.api.Assertions.*;

import java.util.ArrayList;
import java.util.List;
import org.junit.jupiter.api.Test;

class CallbackDelegateTest {
	final List<String> ev = new ArrayList<>();
	final CallbackDelegate xml = new CallbackDelegate(new ParserListener() {
		public void onStart(String name, String uri, int ns, String atts) { ev.add(name + " " + atts); }
		public void onAttribute(String name, String value, int ns, String uri) { ev.add(name + "=" + value + uri); }
		public void onNamespace(String uri, String prefix, String name, String defs) { ev.add(prefix + uri + name); }
		public void onComment(String name, String value, String path) { ev.add(value + path); }
		public void onProcessingInstruction(String prefix, String name, String data) { ev.add(name + data); }
		public void onText(String parent, String name, String text) { ev.add(parent + "/" + name + ":" + text); }
		public void onEnd() { ev.add("end"); }
		public void onError(int code, String message) { ev.add("error " + code); }
	});

	@Test
	void reportsEventsInOrderAndErrors() {
		// The result joins "hi" from b and " there" from a. The start event carries the attribute
		// text still escaped, while the attribute event gets the decoded "v&w" and its namespace
		// URI. Each element's text event is followed by its end event, inner element first.
		assertEquals("hi there", xml.transform("<a xmlns:p='urn:p' p:k='v&amp;w'><!--c--><?go now?><b>hi</b> there</a>"));
		assertEquals(List.of("a p:k=\"v&amp;w\"", "p:k=v&wurn:p", "purn:pa", "c/a", "gonow", "b ", "a/b:hi", "end", "/a: there", "end"), ev);
		// Without a listener, transform still returns the text.
		assertEquals("x", new CallbackDelegate().transform("<r>x</r>"));
		ev.clear();
		assertThrows(RuntimeWrapperException.class, () -> xml.transform("<a><b></a>"));
		// Start events for a and b arrive before the mismatch, which is reported as code 2.
		assertEquals(List.of("a ", "b ", "error 2"), ev);
	}
}
