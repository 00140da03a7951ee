package RenleNor;

public class yuc extends KeywordParser {
	public static final KeywordName KEYWORD = new KeywordName("info");

	public yuc(Keyword keyword) {
		super(keyword);
	}
}
