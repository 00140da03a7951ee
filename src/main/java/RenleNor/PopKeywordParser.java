/*
 * The parser for the keyword pop; its KEYWORD matches only that exact name.
 */
package RenleNor;

public class PopKeywordParser extends KeywordParser {
	public static final KeywordName KEYWORD = new KeywordName("pop");

	public PopKeywordParser(Keyword keyword) {
		super(keyword);
	}
}
