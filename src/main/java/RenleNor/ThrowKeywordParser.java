/*
 * A KeywordParser whose KEYWORD constant holds the name "throw".
 */
package RenleNor;

public class ThrowKeywordParser extends KeywordParser {
	public static final KeywordName KEYWORD = new KeywordName("throw");

	public ThrowKeywordParser(Keyword keyword) {
		super(keyword);
	}
}
