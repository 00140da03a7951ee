/*
 * Keyword parser bound to the keyword name set.
 */
package RenleNor;

public class SetKeywordParser extends KeywordParser {
	public static final KeywordName KEYWORD = new KeywordName("set");

	public SetKeywordParser(Keyword keyword) {
		super(keyword);
	}
}
