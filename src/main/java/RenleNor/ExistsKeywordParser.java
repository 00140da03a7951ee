/*
 * Keyword parser for the keyword name "exists", published as KEYWORD for lookup.
 */
package RenleNor;

public class ExistsKeywordParser extends KeywordParser {
	public static final KeywordName KEYWORD = new KeywordName("exists");

	public ExistsKeywordParser(Keyword keyword) {
		super(keyword);
	}
}
