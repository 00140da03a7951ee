/*
 * Checks that ForwardingCallback evaluates script text and returns the result as a string. Script
 * that reaches for java fails with ScriptRuntimeException, after the listener has received the
 * error and its line.
 */
package RenleNor;

import static org.junit.jupiter.api.Assertions.*;

import java.util.ArrayList;
import java.util.List;
import org.junit.jupiter.api.Test;

class ForwardingCallbackTest {
	@Test
	void evaluatesAndReportsErrorsWithoutJava() {
		assertEquals("a-b", new ForwardingCallback().evaluate("['a', 'b'].join('-')"));
		List<String> errors = new ArrayList<>();
		ForwardingCallback js = new ForwardingCallback(new ScriptListener() {
			public void onError(String message, int line, int column, String source, boolean[] flags) { errors.add(line + " " + message); }
			public void onStatus(int s, boolean[] f) {}
			public void onProgress(int p) {}
			public void onPrompt(String[] t, boolean[] a) {}
			public void onMessage(int t, String[] m) {}
			public void onData(byte[] d, String n, long o, int l) {}
		});
		assertThrows(ScriptRuntimeException.class, () -> js.evaluate("1;\njava.lang.System.getProperty('user.home')"));
		assertTrue(errors.get(0).startsWith("2 ReferenceError"));
	}
}
