package RenleNor;

public class awc extends KeywordParser {
	public static final KeywordName KEYWORD = new KeywordName("sleep");

	public awc(Keyword keyword) {
		super(keyword);
	}
}
