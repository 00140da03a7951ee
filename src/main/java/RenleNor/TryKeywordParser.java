/*
 * A ContainerKeywordParser whose KEYWORD constant holds the name "try".
 */
package RenleNor;

public class TryKeywordParser extends ContainerKeywordParser {
	public static final KeywordName KEYWORD = new KeywordName("try");

	public TryKeywordParser(Keyword keyword) {
		super(keyword);
	}
}
