package RenleNor;

public class lsc extends KeywordParser {
	public static final KeywordName KEYWORD = new KeywordName("first");

	public lsc(Keyword keyword) {
		super(keyword);
	}
}
