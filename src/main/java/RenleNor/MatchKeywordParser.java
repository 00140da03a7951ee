/*
 * The parser for the keyword match; its KEYWORD matches only that exact name.
 */
package RenleNor;

public class MatchKeywordParser extends KeywordParser {
	public static final KeywordName KEYWORD = new KeywordName("match");

	public MatchKeywordParser(Keyword keyword) {
		super(keyword);
	}
}
