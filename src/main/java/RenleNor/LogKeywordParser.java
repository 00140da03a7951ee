/*
 * The parser for the keyword log; its KEYWORD matches only that exact name.
 */
package RenleNor;

public class LogKeywordParser extends KeywordParser {
	public static final KeywordName KEYWORD = new KeywordName("log");

	public LogKeywordParser(Keyword keyword) {
		super(keyword);
	}
}
