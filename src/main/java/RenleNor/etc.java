package RenleNor;

public class etc extends KeywordParser {
	public static final KeywordName KEYWORD = new KeywordName("exists");

	public etc(Keyword keyword) {
		super(keyword);
	}
}
