/*
 * Keyword parser for the keyword name "header", published as KEYWORD for lookup.
 */
package RenleNor;

public class HeaderKeywordParser extends KeywordParser {
	public static final KeywordName KEYWORD = new KeywordName("header");

	public HeaderKeywordParser(Keyword keyword) {
		super(keyword);
	}
}
