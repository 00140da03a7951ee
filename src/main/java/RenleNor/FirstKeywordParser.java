/*
 * Keyword parser for the keyword name "first", published as KEYWORD for lookup.
 */
package RenleNor;

public class FirstKeywordParser extends KeywordParser {
	public static final KeywordName KEYWORD = new KeywordName("first");

	public FirstKeywordParser(Keyword keyword) {
		super(keyword);
	}
}
