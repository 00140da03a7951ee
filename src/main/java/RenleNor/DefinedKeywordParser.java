package RenleNor;

// Parser of a keyword found in KeywordRegistry's definitions.
public class DefinedKeywordParser extends KeywordParser {
	public DefinedKeywordParser(Keyword keyword) {
		super(keyword);
	}
}
