package RenleNor;

public class xsc extends KeywordParser {
	public static final KeywordName KEYWORD = new KeywordName("break");

	public xsc(Keyword keyword) {
		super(keyword);
	}
}
