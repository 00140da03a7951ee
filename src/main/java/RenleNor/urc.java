package RenleNor;

public class urc extends KeywordParser {
	public static final KeywordName KEYWORD = new KeywordName("push");

	public urc(Keyword keyword) {
		super(keyword);
	}
}
