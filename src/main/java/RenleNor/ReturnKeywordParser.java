/*
 * Keyword parser bound to the keyword name return; its behaviour comes from KeywordParser.
 */
package RenleNor;

public class ReturnKeywordParser extends KeywordParser {
	public static final KeywordName KEYWORD = new KeywordName("return");

	public ReturnKeywordParser(Keyword keyword) {
		super(keyword);
	}
}
