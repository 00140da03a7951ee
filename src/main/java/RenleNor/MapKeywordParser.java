/*
 * The parser for the keyword map; its KEYWORD matches only that exact name.
 */
package RenleNor;

public class MapKeywordParser extends KeywordParser {
	public static final KeywordName KEYWORD = new KeywordName("map");

	public MapKeywordParser(Keyword keyword) {
		super(keyword);
	}
}
