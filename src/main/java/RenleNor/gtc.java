package RenleNor;

public class gtc extends KeywordParser {
	public static final KeywordName KEYWORD = new KeywordName("throw");

	public gtc(Keyword keyword) {
		super(keyword);
	}
}
