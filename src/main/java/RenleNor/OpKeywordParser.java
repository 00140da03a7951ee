/*
 * The parser for the keyword op; beyond its base it holds an opParam flag that setOpParam sets.
 */
package RenleNor;

public class OpKeywordParser extends KeywordParser {
	public static final KeywordName KEYWORD = new KeywordName("op");
	boolean opParam;

	public OpKeywordParser(Keyword keyword) {
		super(keyword);
	}

	public void setOpParam(boolean opParam) {
		this.opParam = opParam;
	}
}
