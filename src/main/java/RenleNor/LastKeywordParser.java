/*
 * The parser for the keyword last; its KEYWORD matches only that exact name.
 */
package RenleNor;

public class LastKeywordParser extends KeywordParser {
	public static final KeywordName KEYWORD = new KeywordName("last");

	public LastKeywordParser(Keyword keyword) {
		super(keyword);
	}
}
