package RenleNor;

import static org.junit.jupiter.api.Assertions.*;

import java.util.ArrayList;
import java.util.List;
import org.junit.jupiter.api.Test;

class LexerAdapterTest {
	@Test
	void evaluatesAndReportsTokensInOrder() {
		List<String> seen = new ArrayList<>();
		LexerAdapter lexer = new LexerAdapter(new ParserListener() {
			public void onToken(int token, String expression, int tokenId, String value, String unparsed, String info, int position) {
				seen.add(tokenId + value + "@" + position);
			}
		});
		assertEquals("9", lexer.evaluate("(1 + 2) * 3"));
		assertEquals(List.of("0(@0", "11@1", "2+@3", "32@5", "4)@6", "5*@8", "63@10"), seen);
		assertEquals("-0.5", new LexerAdapter().evaluate("1 - 6 / 4"));
		assertEquals("5", new LexerAdapter().evaluate("8 - 2 - 1"));
	}

	@Test
	void namesAndBadInputFail() {
		List<String> names = new ArrayList<>();
		LexerAdapter lexer = new LexerAdapter(new ParserListener() {
			public void onObject(int objectType, String objectName) { names.add(objectName); }
		});
		assertThrows(UncheckedParserException.class, () -> lexer.evaluate("2 * x1"));
		assertEquals(List.of("x1"), names);
		for (String bad : new String[] { "2 $ 3", "(1 + 2", "1 +", "1.2.3", "1 2" }) {
			assertThrows(UncheckedParserException.class, () -> lexer.evaluate(bad), bad);
		}
	}
}
