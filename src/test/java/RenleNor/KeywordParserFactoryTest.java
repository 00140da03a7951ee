package RenleNor;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

class KeywordParserFactoryTest {
	@Test
	void picksParserByLocalNameAndNests() throws Exception {
		Keyword each = new Keyword("rsb:" + wrc.KEYWORD, null);
		Keyword set = new Keyword("rsb:" + jtc.KEYWORD, each);
		KeywordParser container = KeywordParserFactory.parse(each);
		assertInstanceOf(wrc.class, container);
		assertSame(container, each.parser);
		assertInstanceOf(jtc.class, KeywordParserFactory.parse(set));
		assertEquals(1, ((ContainerKeywordParser) container).children.size());
		assertSame(set, ((ContainerKeywordParser) container).children.get(0));
		assertNull(KeywordParserFactory.parse(set));
		assertEquals(1, ((ContainerKeywordParser) container).children.size());
	}

	@Test
	void opParameterMakesOpParser() throws Exception {
		Keyword op = new Keyword("rsb:" + avc.KEYWORD, null);
		op.params.add(new KeywordParam("name"));
		op.params.add(new KeywordParam("OPeration"));
		OpKeywordParser p = assertInstanceOf(OpKeywordParser.class, KeywordParserFactory.parse(op));
		assertTrue(p.opParam);
		Keyword plain = new Keyword("rsb:" + avc.KEYWORD, null);
		plain.params.add(new KeywordParam("top"));
		assertInstanceOf(avc.class, KeywordParserFactory.parse(plain));
		assertFalse(assertInstanceOf(OpKeywordParser.class,
				KeywordParserFactory.parse(new Keyword("rsb:" + OpKeywordParser.KEYWORD, null))).opParam);
	}

	@Test
	void registryThenFailure() throws Exception {
		KeywordRegistry.getDefinitions().put("mine", new Object());
		assertInstanceOf(DefinedKeywordParser.class, KeywordParserFactory.parse(new Keyword("rsb:mine", null)));
		Keyword unknown = new Keyword("rsb:nothing", null);
		KeywordParseException e = assertThrows(KeywordParseException.class, () -> KeywordParserFactory.parse(unknown));
		assertEquals("rsb:parse", e.code);
		assertSame(unknown, e.keyword);
		assertTrue(e.getMessage().contains("'nothing'"));
		e = assertThrows(KeywordParseException.class, () -> KeywordParserFactory.parse(new Keyword("x:" + jtc.KEYWORD, null)));
		assertTrue(e.getMessage().contains("'x:set'"));
	}
}
