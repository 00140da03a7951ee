/*
 * Keyword parser for the keyword name "input", published as KEYWORD for lookup.
 */
package RenleNor;

public class InputKeywordParser extends KeywordParser {
	public static final KeywordName KEYWORD = new KeywordName("input");

	public InputKeywordParser(Keyword keyword) {
		super(keyword);
	}
}
