/*
 * Tests LexerAdapter evaluating arithmetic while reporting each token to the listener with its
 * index, text and start offset, and reporting a name as an object before failing.
 */
package RenleNor;

import static org.junit.jupiter.api.Assertions.*;

import java.util.ArrayList;
import java.util.List;
import org.junit.jupiter.api.Test;

class LexerAdapterTest {
	final List<String> seen = new ArrayList<>();
	final LexerAdapter lexer = new LexerAdapter(new ParserListener() {
		public void onToken(int token, String expression, int tokenId, String value, String unparsed, String info, int position) { seen.add(tokenId + value + "@" + position); }
		public void onObject(int objectType, String objectName) { seen.add(objectName); }
	});

	@Test
	void evaluatesAndReportsTokensInOrder() {
		assertEquals("9", lexer.evaluate("(1 + 2) * 3"));
		// Token ids count from 0, and positions are character offsets in the input, skipping
		// spaces.
		assertEquals(List.of("0(@0", "11@1", "2+@3", "32@5", "4)@6", "5*@8", "63@10"), seen);
		// Subtraction groups left and division binds tighter: (8 - 2) - 6 / 4 = 6 - 1.5 = 4.5.
		assertEquals("4.5", new LexerAdapter().evaluate("8 - 2 - 6 / 4"));
	}

	@Test
	void namesAndBadInputFail() {
		assertThrows(UncheckedParserException.class, () -> lexer.evaluate("2 * x1"));
		// The tokens before the name are reported, then the name as an object, then evaluation
		// fails.
		assertEquals(List.of("02@0", "1*@2", "x1"), seen);
		// Cases: an unknown character, an unclosed parenthesis, a missing operand and two numbers
		// in a row.
		for (String bad : new String[] { "2 $ 3", "(1 + 2", "1 +", "1 2" }) {
			assertThrows(UncheckedParserException.class, () -> lexer.evaluate(bad), bad);
		}
	}
}
