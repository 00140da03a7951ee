/*
 * Keyword parser bound to the keyword name sleep.
 */
package RenleNor;

public class SleepKeywordParser extends KeywordParser {
	public static final KeywordName KEYWORD = new KeywordName("sleep");

	public SleepKeywordParser(Keyword keyword) {
		super(keyword);
	}
}
