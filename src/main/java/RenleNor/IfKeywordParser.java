/*
 * Container keyword parser for the keyword name "if", published as KEYWORD for lookup.
 */
package RenleNor;

public class IfKeywordParser extends ContainerKeywordParser {
	public static final KeywordName KEYWORD = new KeywordName("if");

	public IfKeywordParser(Keyword keyword) {
		super(keyword);
	}
}
