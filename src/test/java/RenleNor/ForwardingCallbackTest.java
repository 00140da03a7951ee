package RenleNor;

import static org.junit.jupiter.api.Assertions.*;

import java.util.ArrayList;
import java.util.List;
import org.junit.jupiter.api.Test;

class ForwardingCallbackTest {
	@Test
	void evaluatesJavaScript() {
		ForwardingCallback js = new ForwardingCallback();
		assertEquals("3", js.evaluate("1 + 2"));
		assertEquals("a-b", js.evaluate("['a', 'b'].join('-')"));
	}

	@Test
	void scriptErrorsReachOnErrorAndJavaIsOutOfReach() {
		List<String> errors = new ArrayList<>();
		ForwardingCallback js = new ForwardingCallback(new ScriptListener() {
			public void onError(String message, int line, int column, String source, boolean[] flags) { errors.add(line + " " + message); }
			public void onStatus(int status, boolean[] flags) {}
			public void onProgress(int progress) {}
			public void onPrompt(String[] texts, boolean[] answers) {}
			public void onMessage(int type, String[] texts) {}
			public void onData(byte[] data, String name, long offset, int length) {}
		});
		assertThrows(ScriptRuntimeException.class, () -> js.evaluate("1;\njava.lang.System.getProperty('user.home')"));
		assertThrows(ScriptRuntimeException.class, () -> js.evaluate("1 +"));
		assertEquals(2, errors.size());
		assertTrue(errors.get(0).startsWith("2 ReferenceError"), errors.get(0));
	}
}
