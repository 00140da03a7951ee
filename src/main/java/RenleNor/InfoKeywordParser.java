/*
 * Keyword parser for the keyword name "info", published as KEYWORD for lookup.
 */
package RenleNor;

public class InfoKeywordParser extends KeywordParser {
	public static final KeywordName KEYWORD = new KeywordName("info");

	public InfoKeywordParser(Keyword keyword) {
		super(keyword);
	}
}
