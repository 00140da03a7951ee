/*
 * Keyword parser for check; it adds only its KEYWORD name to KeywordParser.
 */
package RenleNor;

public class CheckKeywordParser extends KeywordParser {
	public static final KeywordName KEYWORD = new KeywordName("check");

	public CheckKeywordParser(Keyword keyword) {
		super(keyword);
	}
}
