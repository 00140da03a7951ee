/*
 * Container keyword parser bound to the keyword name select.
 */
package RenleNor;

public class SelectKeywordParser extends ContainerKeywordParser {
	public static final KeywordName KEYWORD = new KeywordName("select");

	public SelectKeywordParser(Keyword keyword) {
		super(keyword);
	}
}
