/*
 * Keyword parser for the keyword name "exec", published as KEYWORD for lookup.
 */
package RenleNor;

public class ExecKeywordParser extends KeywordParser {
	public static final KeywordName KEYWORD = new KeywordName("exec");

	public ExecKeywordParser(Keyword keyword) {
		super(keyword);
	}
}
