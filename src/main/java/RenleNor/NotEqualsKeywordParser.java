/*
 * The parser for the keyword notequals; its KEYWORD matches only that exact name.
 */
package RenleNor;

public class NotEqualsKeywordParser extends KeywordParser {
	public static final KeywordName KEYWORD = new KeywordName("notequals");

	public NotEqualsKeywordParser(Keyword keyword) {
		super(keyword);
	}
}
