package RenleNor;

public class quc extends KeywordParser {
	public static final KeywordName KEYWORD = new KeywordName("equals");

	public quc(Keyword keyword) {
		super(keyword);
	}
}
