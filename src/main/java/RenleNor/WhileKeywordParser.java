/*
 * A ContainerKeywordParser whose KEYWORD constant holds the name "while".
 */
package RenleNor;

public class WhileKeywordParser extends ContainerKeywordParser {
	public static final KeywordName KEYWORD = new KeywordName("while");

	public WhileKeywordParser(Keyword keyword) {
		super(keyword);
	}
}
