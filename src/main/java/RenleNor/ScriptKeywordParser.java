/*
 * Container keyword parser bound to the keyword name script.
 */
package RenleNor;

public class ScriptKeywordParser extends ContainerKeywordParser {
	public static final KeywordName KEYWORD = new KeywordName("script");

	public ScriptKeywordParser(Keyword keyword) {
		super(keyword);
	}
}
