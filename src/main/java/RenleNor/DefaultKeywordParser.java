/*
 * Container keyword parser for default, so nested keywords can be added as children.
 */
package RenleNor;

public class DefaultKeywordParser extends ContainerKeywordParser {
	public static final KeywordName KEYWORD = new KeywordName("default");

	public DefaultKeywordParser(Keyword keyword) {
		super(keyword);
	}
}
