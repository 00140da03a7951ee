package RenleNor;

public class euc extends KeywordParser {
	public static final String KEYWORD = "continue";

	public euc(Keyword keyword) {
		super(keyword);
	}
}
