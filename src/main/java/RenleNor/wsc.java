package RenleNor;

public class wsc extends KeywordParser {
	public static final KeywordName KEYWORD = new KeywordName("check");

	public wsc(Keyword keyword) {
		super(keyword);
	}
}
