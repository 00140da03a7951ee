/*
 * Keyword parser for break; it adds only its KEYWORD name to KeywordParser.
 */
package RenleNor;

public class BreakKeywordParser extends KeywordParser {
	public static final KeywordName KEYWORD = new KeywordName("break");

	public BreakKeywordParser(Keyword keyword) {
		super(keyword);
	}
}
