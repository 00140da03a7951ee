package RenleNor;

public class gtc extends KeywordParser {
	public static final String KEYWORD = "throw";

	public gtc(Keyword keyword) {
		super(keyword);
	}
}
