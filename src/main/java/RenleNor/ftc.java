package RenleNor;

public class ftc extends KeywordParser {
	public static final KeywordName KEYWORD = new KeywordName("header");

	public ftc(Keyword keyword) {
		super(keyword);
	}
}
