/*
 * Container keyword parser for case, so nested keywords can be added as children.
 */
package RenleNor;

public class CaseKeywordParser extends ContainerKeywordParser {
	public static final KeywordName KEYWORD = new KeywordName("case");

	public CaseKeywordParser(Keyword keyword) {
		super(keyword);
	}
}
