package RenleNor;

public class esc extends KeywordParser {
	public static final KeywordName KEYWORD = new KeywordName("comment");

	public esc(Keyword keyword) {
		super(keyword);
	}
}
