/*
 * Container keyword parser for the keyword name "each", published as KEYWORD for lookup.
 */
package RenleNor;

public class EachKeywordParser extends ContainerKeywordParser {
	public static final KeywordName KEYWORD = new KeywordName("each");

	public EachKeywordParser(Keyword keyword) {
		super(keyword);
	}
}
