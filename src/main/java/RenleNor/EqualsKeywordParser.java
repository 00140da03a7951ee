/*
 * Keyword parser for the keyword name "equals", published as KEYWORD for lookup.
 */
package RenleNor;

public class EqualsKeywordParser extends KeywordParser {
	public static final KeywordName KEYWORD = new KeywordName("equals");

	public EqualsKeywordParser(Keyword keyword) {
		super(keyword);
	}
}
