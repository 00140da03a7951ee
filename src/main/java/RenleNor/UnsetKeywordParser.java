/*
 * A KeywordParser whose KEYWORD constant holds the name "unset".
 */
package RenleNor;

public class UnsetKeywordParser extends KeywordParser {
	public static final KeywordName KEYWORD = new KeywordName("unset");

	public UnsetKeywordParser(Keyword keyword) {
		super(keyword);
	}
}
