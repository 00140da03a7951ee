/*
 * Container keyword parser for the keyword name "else", published as KEYWORD for lookup.
 */
package RenleNor;

public class ElseKeywordParser extends ContainerKeywordParser {
	public static final KeywordName KEYWORD = new KeywordName("else");

	public ElseKeywordParser(Keyword keyword) {
		super(keyword);
	}
}
