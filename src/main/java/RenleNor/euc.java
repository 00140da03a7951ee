package RenleNor;

public class euc extends KeywordParser {
	public static final KeywordName KEYWORD = new KeywordName("continue");

	public euc(Keyword keyword) {
		super(keyword);
	}
}
