/*
 * Keyword parser for the keyword name "include", published as KEYWORD for lookup.
 */
package RenleNor;

public class IncludeKeywordParser extends KeywordParser {
	public static final KeywordName KEYWORD = new KeywordName("include");

	public IncludeKeywordParser(Keyword keyword) {
		super(keyword);
	}
}
