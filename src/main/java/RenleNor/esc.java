package RenleNor;

public class esc extends KeywordParser {
	public static final String KEYWORD = "comment";

	public esc(Keyword keyword) {
		super(keyword);
	}
}
