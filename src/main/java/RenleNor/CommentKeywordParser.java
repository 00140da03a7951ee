/*
 * Keyword parser for comment; it adds only its KEYWORD name to KeywordParser.
 */
package RenleNor;

public class CommentKeywordParser extends KeywordParser {
	public static final KeywordName KEYWORD = new KeywordName("comment");

	public CommentKeywordParser(Keyword keyword) {
		super(keyword);
	}
}
