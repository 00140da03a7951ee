/*
 * Tests ForwardingListener.decode, which parses JSON and writes it back compactly. A
 * DelegateListener sees entered containers, values and object key lists, and can drop parts by
 * setting skip flags.
 */
package RenleNor;

import static org.junit.jupiter.api.Assertions.*;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.jupiter.api.Test;

class ForwardingListenerTest {
	@Test
	void raisesEventsAndDropsSkippedParts() {
		List<String> ev = new ArrayList<>();
		ForwardingListener decoder = new ForwardingListener(new DelegateListener() {
			// Setting skip[0] on entering depth 3 drops the array [2]; a value "x" is dropped the
			// same way; skip[2] on the names drops the third key, c.
			public void onEnter(int depth, boolean[] skip) { ev.add("enter" + depth); skip[0] = depth == 3; }
			public void onLeave(int depth) { ev.add("leave" + depth); }
			public void onEvent(String name, int depth, int pos, String value, boolean[] skip) { ev.add(name + depth + pos + value); skip[0] = value.equals("x"); }
			public void onNames(String[] names, boolean[] skip) { ev.add(Arrays.toString(names)); skip[2] = true; }
			public void onData(byte[] d, String n, long o, int l) {}
		});
		assertEquals("{\"a\":1,\"b\":[true]}", decoder.decode("{\"a\":1,\"b\":[true,\"x\",[2]],\"c\":{}}"));
		// Trace: depth counts nesting, and the number before each value is its position in its
		// array. The skipped array gets no leave event, and the dropped key c is never entered.
		assertEquals(List.of("enter1", "[a, b, c]", "a201", "enter2", "b30true", "b31x", "enter3", "leave2", "leave1"), ev);
	}

	@Test
	void noListenerAndBadJson() {
		ForwardingListener decoder = new ForwardingListener();
		// Surrounding whitespace is ignored; truncated input or text after the value throws.
		assertEquals("[1]", decoder.decode(" [1] "));
		assertThrows(RuntimeWrapperException.class, () -> decoder.decode("{\"a\":"));
		assertThrows(RuntimeWrapperException.class, () -> decoder.decode("{} x"));
	}
}
