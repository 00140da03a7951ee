package RenleNor;

public class luc extends KeywordParser {
	public static final KeywordName KEYWORD = new KeywordName("log");

	public luc(Keyword keyword) {
		super(keyword);
	}
}
