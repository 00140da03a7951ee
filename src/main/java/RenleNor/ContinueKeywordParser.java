/*
 * Keyword parser for continue; it adds only its KEYWORD name to KeywordParser.
 */
package RenleNor;

public class ContinueKeywordParser extends KeywordParser {
	public static final KeywordName KEYWORD = new KeywordName("continue");

	public ContinueKeywordParser(Keyword keyword) {
		super(keyword);
	}
}
