/*
 * Container keyword parser for catch, so nested keywords can be added as children.
 */
package RenleNor;

public class CatchKeywordParser extends ContainerKeywordParser {
	public static final KeywordName KEYWORD = new KeywordName("catch");

	public CatchKeywordParser(Keyword keyword) {
		super(keyword);
	}
}
