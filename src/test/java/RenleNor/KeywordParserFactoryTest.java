/*
 * Tests how KeywordParserFactory picks a parser from the local name after "rsb:". It covers
 * nesting a keyword under its container's parser, choosing an op parser by parameter, falling back
 * to the keyword registry, and failing with the keyword name in the message.
 */
package RenleNor;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;
import org.junit.jupiter.api.Test;

class KeywordParserFactoryTest {
	@Test
	void picksParserByLocalNameAndNests() throws Exception {
		Keyword each = new Keyword("rsb:" + EachKeywordParser.KEYWORD, null);
		Keyword set = new Keyword("rsb:" + SetKeywordParser.KEYWORD, each);
		KeywordParser container = KeywordParserFactory.parse(each);
		assertInstanceOf(EachKeywordParser.class, container);
		// The created parser is also stored on the keyword.
		assertSame(container, each.parser);
		// set, whose parent is each, gets its own parser on the first parse; a second parse
		// returns null, and the container lists set once as its child.
		assertInstanceOf(SetKeywordParser.class, KeywordParserFactory.parse(set));
		assertNull(KeywordParserFactory.parse(set));
		assertEquals(List.of(set), ((ContainerKeywordParser) container).children);
	}

	@Test
	void opParameterMakesOpParser() throws Exception {
		Keyword op = new Keyword("rsb:" + ExecKeywordParser.KEYWORD, null);
		op.params.add(new KeywordParam("name"));
		// Parameter names match ignoring case, so "OPeration" yields an op parser with opParam
		// set.
		op.params.add(new KeywordParam("OPeration"));
		assertTrue(assertInstanceOf(OpKeywordParser.class, KeywordParserFactory.parse(op)).opParam);
		Keyword plain = new Keyword("rsb:" + ExecKeywordParser.KEYWORD, null);
		plain.params.add(new KeywordParam("top"));
		assertInstanceOf(ExecKeywordParser.class, KeywordParserFactory.parse(plain));
	}

	@Test
	void registryThenFailure() throws Exception {
		// A name registered in KeywordRegistry yields DefinedKeywordParser.
		KeywordRegistry.getDefinitions().put("mine", new Object());
		assertInstanceOf(DefinedKeywordParser.class, KeywordParserFactory.parse(new Keyword("rsb:mine", null)));
		Exception e = assertThrows(KeywordParseException.class, () -> KeywordParserFactory.parse(new Keyword("rsb:nothing", null)));
		assertTrue(e.getMessage().contains("'nothing'"));
		// A prefix other than rsb fails even for a known name, and the message carries the full
		// name.
		e = assertThrows(KeywordParseException.class, () -> KeywordParserFactory.parse(new Keyword("x:" + SetKeywordParser.KEYWORD, null)));
		assertTrue(e.getMessage().contains("'x:set'"));
	}

	@Test
	void keywordNamesAreNotPatterns() throws Exception {
		assertInstanceOf(SetKeywordParser.class, KeywordParserFactory.parse(new Keyword("rsb:set", null)));
		// Names must match exactly; they are not read as patterns.
		for (String name : List.of("rsb:sett", "rsb:s.t", "rsb:set*", "rsb:*set"))
			assertThrows(KeywordParseException.class, () -> KeywordParserFactory.parse(new Keyword(name, null)), name);
	}
}
