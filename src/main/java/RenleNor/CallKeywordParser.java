/*
 * Container keyword parser for call, so nested keywords can be added as children.
 */
package RenleNor;

public class CallKeywordParser extends ContainerKeywordParser {
	public static final KeywordName KEYWORD = new KeywordName("call");

	public CallKeywordParser(Keyword keyword) {
		super(keyword);
	}
}
