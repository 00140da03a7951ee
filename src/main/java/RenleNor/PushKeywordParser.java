/*
 * Declares the push keyword name; construction hands the keyword to KeywordParser.
 */
package RenleNor;

public class PushKeywordParser extends KeywordParser {
	public static final KeywordName KEYWORD = new KeywordName("push");

	public PushKeywordParser(Keyword keyword) {
		super(keyword);
	}
}
