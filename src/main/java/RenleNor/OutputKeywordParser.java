/*
 * The parser for the keyword output; its KEYWORD matches only that exact name.
 */
package RenleNor;

public class OutputKeywordParser extends KeywordParser {
	public static final KeywordName KEYWORD = new KeywordName("output");

	public OutputKeywordParser(Keyword keyword) {
		super(keyword);
	}
}
